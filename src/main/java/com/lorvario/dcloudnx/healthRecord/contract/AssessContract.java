/*
 * Defines the presenter–view pair for case assessment: the view can ask for the assessment type
 * list, which arrives through showAssessOptions, and can submit a case body, whose outcome returns
 * as a success flag.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.cases.AssessCaseServiceBody;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface AssessContract {
    interface AssessPresenter extends Presenter<AssessView> {
        void submitAssessCase(AssessCaseServiceBody body);
        void loadAssessOptions();
    }

    interface AssessView extends BaseView {
        void showAssessResult(boolean success);
        void showAssessOptions(List<String> assessTypes);
    }
}
