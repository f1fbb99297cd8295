/*
 * Sends the paper-load and answer-submission requests through the base presenter's request helper
 * and passes each response to the attached view. Loading gives the view only the first question of
 * the paper. Submitting reports null to the view on failure, so the view is called in both cases.
 */
package com.galdalix.expert.re.presenter;

import com.common.base.model.re.AreaCenterEvaluationBody;
import com.common.base.model.re.AreaCenterEvaluationQuestion;
import com.common.base.model.re.AreaCenterPaper;
import com.common.base.model.re.QuestionSubmitResult;
import com.common.base.net.BaseSubscriber;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.re.contract.AreaCenterContract;

public class AreaCenterPresenterImpl extends BasePresenter<AreaCenterContract.AreaCenterView> implements AreaCenterContract.AreaCenterPresenter {

    @Override
    public void loadPaper(long id) {
        executeRequest(getRequestHelper().getAreaCenterPaper(id), new BaseSubscriber<AreaCenterPaper>(this) {
            @Override
            public void onNext(AreaCenterPaper paper) {
                // The view gets null when the paper is null or its question list is empty, so
                // showQuestion must accept null.
                AreaCenterEvaluationQuestion examinationQuestion = null;
                if (paper != null && !ListUtils.isEmpty(paper.questions)) {
                    examinationQuestion = paper.questions.get(0);
                }
                view.showQuestion(examinationQuestion);
            }
        });
    }

    @Override
    public void submitPaper(AreaCenterEvaluationBody body) {
        executeRequest(getRequestHelper().submitAreaCenterEvaluation(body), new BaseSubscriber<QuestionSubmitResult>(this) {
            @Override
            public void onNext(QuestionSubmitResult result) {
                view.showSubmitResult(result);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs the base error handling first, and then the null result tells
                // the view that no submission result came back.
                super.onError(e);
                view.showSubmitResult(null);
            }
        });
    }
}
