/*
 * Loads one page of feedback entries and hands it to the view together with the paging values that
 * were requested.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.presenter;

import com.common.base.model.peopleCenter.MyCenterFeedback;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.peoplecenter.setting.contract.FeedbackContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

public class FeedbackPresenterImpl extends BasePresenter<FeedbackContract.FeedbackView> implements FeedbackContract.FeedbackPresenter {

    @Override
    public void loadFeedbacks(String keyword, int page, int pageSize) {
        // Only page and pageSize go to getFeedbacks; the same captured values are echoed to
        // showFeedbacks, so the view learns which page the list belongs to, for example page 2
        // with a page size of 10.
        executeRequest(getRequestHelper().getFeedbacks(page, pageSize), new BaseSubscriber<List<MyCenterFeedback>>(this) {
            @Override
            public void onNext(List<MyCenterFeedback> body) {
                handleFeedbacks(body);
            }

            public void handleFeedbacks(List<MyCenterFeedback> body) {
                view.showFeedbacks(body,page, pageSize);
            }
        });
    }
}
