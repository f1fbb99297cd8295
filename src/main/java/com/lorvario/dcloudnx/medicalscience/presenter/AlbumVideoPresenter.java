/*
 * Loads the two independent data sets of the album video screen, a page of videos and a banner
 * list. Each load method builds its own subscriber that forwards onNext to the matching view
 * method, then runs the request through executeRequest. The two loads share no state and can be
 * called in any order.
 */
package com.lorvario.dcloudnx.medicalscience.presenter;

import com.common.base.model.AlbumVideo;
import com.common.base.model.CommonBanner;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.medicalscience.contract.AlbumVideoContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

/**
 * Presenter for the Video Albums list screen.
 */
public class AlbumVideoPresenter extends BasePresenter<AlbumVideoContract.View> implements AlbumVideoContract.Presenter {

    @Override
    public void loadAlbumVideos(String albumId, String albumType, int pageNo, int pageSize) {
        BaseSubscriber<List<AlbumVideo>> sub = new BaseSubscriber<List<AlbumVideo>>(this) {
            @Override
            public void onNext(List<AlbumVideo> result) {
                showAlbumVideos(result);
            }

            private void showAlbumVideos(List<AlbumVideo> t) {
                view.showAlbumVideos(t);
            }
        };

        // The four arguments reach the request unchanged, so whether pages count from 0 or 1 is
        // decided by the request helper.
        executeRequest(getRequestHelper().getAlbumVideos(albumId, albumType, pageNo, pageSize), sub);
    }

    @Override
    public void loadBanners(String patientId) {
        BaseSubscriber<List<CommonBanner>> sub = new BaseSubscriber<List<CommonBanner>>(this) {
            @Override
            public void onNext(List<CommonBanner> result) {
                showBanners(result);
            }

            private void showBanners(List<CommonBanner> t) {
                view.showBanners(t);
            }
        };

        // Only patientId varies; the second argument to getBanners is fixed at false for this
        // screen.
        executeRequest(getRequestHelper().getBanners(patientId, false), sub);
    }

}
