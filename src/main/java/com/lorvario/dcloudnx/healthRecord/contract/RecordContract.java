package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

/**
 * Record list presenter. The view only has callbacks for a saved message and an error text.
 */
public interface RecordContract {
    interface RecordPresenter extends Presenter<RecordView> {
        void loadRecords();
        void refreshRecords();
        void deleteRecord(String id);
        void loadRecordTypes();
    }

    interface RecordView extends BaseView {
        void showRecordSaved(String message);
        void showRecordError(String error);
    }
}
