/*
 * Sends two requests through the base presenter's request helper and executeRequest. Each uses a
 * BaseSubscriber bound to this presenter, whose onNext passes the result to the view.
 * loadDynamicList feeds showDynamicList, and checkVersion feeds showUpdate.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter;

import com.common.base.model.Update;
import com.common.base.model.user.AttentionDynamicModel;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.AttentionDynamicContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

/**
 * Attention feed presenter. Each result goes to the view as received, with no null or empty checks
 * here.
 */
public class AttentionDynamicPresenter extends BasePresenter<AttentionDynamicContract.View> implements AttentionDynamicContract.Presenter {

    @Override
    public void loadDynamicList(int page, int pageSize) {

        // The page and size are passed to the request unchanged, with no range check here.
        executeRequest(getRequestHelper().getAttentionDynamics(page, pageSize), new BaseSubscriber<List<AttentionDynamicModel>>(this) {
            @Override
            public void onNext(List<AttentionDynamicModel> attentionDynamicModels) {
                onAttentionList(attentionDynamicModels);
            }

            // onNext forwards through this private helper, which does nothing but call the view.
            private void onAttentionList(List<AttentionDynamicModel> attentionDynamicModels) {
                view.showDynamicList(attentionDynamicModels);
            }
        });
    }

    @Override
    public void checkVersion(String appCustomCode, String version) {
        // The platform is always "ANDROID". Only the app code and the version come from the
        // caller.
        executeRequest(getRequestHelper().checkUpdate(appCustomCode, "ANDROID", version), new BaseSubscriber<Update>(this) {
            @Override
            public void onNext(Update update) {
                onUpdate(update);
            }

            // Like the feed callback, this hands the update to the view unchanged, even when it is
            // null.
            private void onUpdate(Update update) {
                view.showUpdate(update);
            }
        });
    }
}
