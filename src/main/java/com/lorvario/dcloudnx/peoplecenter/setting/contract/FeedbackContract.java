/*
 * Pairs a view that renders one page of feedback entries with a presenter that loads them; the
 * page and pageSize given to loadFeedbacks come back to showFeedbacks alongside the list.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.contract;

import com.common.base.model.peopleCenter.MyCenterFeedback;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface FeedbackContract {

    interface FeedbackView extends BaseView{


        /**
         * 我的求助列表
         * @param feedbacks MyCenterFeedback
         */
        void showFeedbacks(List<MyCenterFeedback> feedbacks, int page, int pageSize);

    }

    interface FeedbackPresenter extends Presenter<FeedbackView> {

        /**
         * loadData
         */
        void loadFeedbacks(String keyword, int page, int pageSize);
    }
}
