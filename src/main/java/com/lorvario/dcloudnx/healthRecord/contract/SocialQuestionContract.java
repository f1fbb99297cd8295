/*
 * Defines the presenter–view pair for social questions: the presenter loads one page by page
 * number and size, and the view gets the questions together with the page index and size they
 * belong to.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.healthRecord.SocialQuestion;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface SocialQuestionContract {
    interface SocialQuestionPresenter extends Presenter<SocialQuestionView> {
        void loadSocialQuestions(int page, int size);
    }

    interface SocialQuestionView extends BaseView {
        void showSocialQuestions(List<SocialQuestion> questions, int pageIndex, int pageSize);
    }
}
