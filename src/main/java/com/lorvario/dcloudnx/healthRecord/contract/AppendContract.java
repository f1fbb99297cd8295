/*
 * Defines the presenter–view pair for case appends: the view calls one of the three presenter
 * methods, and results come back to the view as a saved signal, append info or an error message.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.cases.AppendBody;
import com.common.base.model.cases.AppendInfo;
import com.common.base.model.healthRecord.InquireAppendBody;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

public interface AppendContract {
    interface AppendPresenter extends Presenter<AppendView> {
        void submitAppend(AppendBody body);
        void submitInquireAppend(InquireAppendBody body);
        void updateAppend(String id, String reason);
    }

    interface AppendView extends BaseView {
        void onAppendSaved();
        void showAppendInfo(AppendInfo info);
        void showAppendError(String msg);
    }
}
