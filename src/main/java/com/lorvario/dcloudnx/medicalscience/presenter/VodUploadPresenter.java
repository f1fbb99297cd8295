/*
 * Obtains and renews upload credentials for a video. createUploadAuth sends the upload info and
 * user id and returns a new VodUploadAuthAddress to showUploadAuth. refreshUploadAuth takes an
 * existing address, requests fresh credentials by its video id, and writes them back into that
 * same object. A refresh therefore needs an address whose video id is already set, such as one
 * received earlier.
 */
package com.lorvario.dcloudnx.medicalscience.presenter;

import com.common.base.model.medicalScience.VodUploadAuthAddress;
import com.common.base.model.medicalScience.VodUploadInfo;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.medicalscience.contract.VodUploadContract;
import com.lorvario.router.base.BasePresenter;

/**
 * VodUpload presenter implementation.
 */
public class VodUploadPresenter extends BasePresenter<VodUploadContract.View>
        implements VodUploadContract.Presenter {

    @Override
    public void createUploadAuth(VodUploadInfo vodUploadInfo, String userId) {
        BaseSubscriber<VodUploadAuthAddress> sub = new BaseSubscriber<VodUploadAuthAddress>(this) {

            @Override
            public void onNext(VodUploadAuthAddress ts) {
                showUploadAuth(ts);
            }

            private void showUploadAuth(VodUploadAuthAddress ts) {
                view.showUploadAuth(ts);
            }
        };

        executeRequest(getRequestHelper().createVodUploadAuth(vodUploadInfo, userId), sub);
    }

    /**
     * The caller's auth object is mutated in place rather than replaced, so any other holder of
     * that instance sees the new request id and upload auth.
     */
    @Override
    public void refreshUploadAuth(VodUploadAuthAddress auth) {
        BaseSubscriber<VodUploadAuthAddress> sub = new BaseSubscriber<VodUploadAuthAddress>(this) {

            @Override
            public void onNext(VodUploadAuthAddress ts) {
                showRefreshedUploadAuth(ts);
            }

            // Copies the refreshed credentials onto the original upload address
            private void showRefreshedUploadAuth(VodUploadAuthAddress ts) {
                // Only requestId and uploadAuth are copied; every other field of the original,
                // such as its video id, is kept.
                if (ts != null) {
                    auth.setRequestId(ts.getRequestId());
                    auth.setUploadAuth(ts.getUploadAuth());
                    // The view receives the original instance with updated credentials, not the
                    // freshly returned object.
                    view.showRefreshedUploadAuth(auth);
                } else {
                    // A null response is passed on as null, and the original auth is left
                    // unchanged.
                    view.showRefreshedUploadAuth(null);
                }
            }
        };

        // Only the video id of the existing address is sent, so it must be set before a refresh.
        executeRequest(getRequestHelper().refreshVodUploadAuth(auth.getVideoId()), sub);
    }
}
