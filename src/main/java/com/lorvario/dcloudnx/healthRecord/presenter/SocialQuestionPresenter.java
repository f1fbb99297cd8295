/*
 * Loads SocialQuestion entries a page at a time and passes each page to the view, along with the
 * page and size that produced it.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.healthRecord.SocialQuestion;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.SocialQuestionContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

/**
 * 加载 SocialQuestion 分页列表
 */
public class SocialQuestionPresenter extends BasePresenter<SocialQuestionContract.SocialQuestionView>
        implements SocialQuestionContract.SocialQuestionPresenter {

    @Override
    public void loadSocialQuestions(final int page, final int size) {
        // page and size are final so the callback can return the same values to
        // showSocialQuestions that were sent in this request. Nothing tracks the page between
        // calls, so the caller supplies it each time.
        executeRequest(
                getRequestHelper().getSocialQuestions(page, size),
                new BaseSubscriber<List<SocialQuestion>>(this) {
                    @Override
                    public void onNext(List<SocialQuestion> data) {
                        deliverSocialQuestions(data);
                    }

                    private void deliverSocialQuestions(List<SocialQuestion> questions) {
                        view.showSocialQuestions(questions, page, size);
                    }
                });
    }
}
