/*
 * Defines a presenter that loads text content, by key or for three fixed topics, and a view that
 * accepts that text either as a field text or as a field title.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

public interface RecordContract {
    interface RecordPresenter extends Presenter<RecordView> {
        void loadContent(String key);
        void loadInspectionFactors();
        void loadReResearchMeaning();
        void loadHomeDoctorDeclare();
    }

    interface RecordView extends BaseView {
        void showFieldText(String contentString);
        void showFieldTitle(String contentString);
    }
}
