package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.cases.AssessCaseServiceBody;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

/**
 * Assessment: the view gets keyword tags to show, and a success flag after submitting.
 */
public interface AssessContract {
    interface AssessPresenter extends Presenter<AssessView> {
        void loadAssess();
        void submitAssess(AssessCaseServiceBody body);
    }

    interface AssessView extends BaseView {
        void showAssessTags(List<String> keyWords);
        void showAssessResult(boolean success);
    }
}
