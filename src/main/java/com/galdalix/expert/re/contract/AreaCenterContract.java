/*
 * Pairs a view and a presenter for a paper-based evaluation. The presenter loads a paper by id and
 * submits answers, and the view receives the question to show and the submission outcome.
 */
package com.galdalix.expert.re.contract;

import com.common.base.model.re.AreaCenterEvaluationBody;
import com.common.base.model.re.AreaCenterEvaluationQuestion;
import com.common.base.model.re.QuestionSubmitResult;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

public interface AreaCenterContract {
    interface AreaCenterView extends BaseView {

        void showQuestion(AreaCenterEvaluationQuestion examinationQuestion);

        void showSubmitResult(QuestionSubmitResult result);

    }


    interface AreaCenterPresenter extends Presenter<AreaCenterView> {

        void loadPaper(long id);

        void submitPaper(AreaCenterEvaluationBody body);

    }
}
