/*
 * Fetches one album's detail by id and passes it to the screen. loadAlbumDetail builds a
 * subscriber whose onNext forwards the response through the view field inherited from
 * BasePresenter, then hands the request and subscriber together to executeRequest, which delivers
 * the result.
 */
package com.lorvario.dcloudnx.medicalscience.presenter;

import com.common.base.model.AlbumDetail;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.medicalscience.contract.AlbumDetailContract;
import com.lorvario.router.base.BasePresenter;

/**
 * Presenter for the album detail screen.
 */
public class AlbumDetailPresenter extends BasePresenter<AlbumDetailContract.View> implements AlbumDetailContract.Presenter {

    @Override
    public void loadAlbumDetail(String albumId) {
        // Built with only the presenter, unlike the subscribers in LivePresenter that also pass
        // false.
        BaseSubscriber<AlbumDetail> subscriber = new BaseSubscriber<AlbumDetail>(this) {
            @Override
            public void onNext(AlbumDetail t) {
                showAlbumDetail(t);
            }

            private void showAlbumDetail(AlbumDetail t) {
                view.showAlbumDetail(t);
            }
        };
        executeRequest(getRequestHelper().getAlbumDetail(albumId), subscriber);
    }
}
