package com.lorvario.dcloudnx.medicalscience.contract;

import com.common.base.model.AlbumDetail;
import com.common.base.view.base.BaseView;

/**
 * Contract between {@link com.lorvario.dcloudnx.medicalscience.presenter.AlbumDetailPresenter}
 * and its view.
 */
public interface AlbumDetailContract {

    /**
     * Receives the loadAlbumDetail response unchanged. It is called only when the request delivers
     * a result.
     */
    interface View extends BaseView {
        /**
         * Album detail loaded.
         */
        void showAlbumDetail(AlbumDetail albumDetail);
    }

    interface Presenter extends com.common.base.view.base.Presenter<View> {
        /**
         * Load album detail.
         */
        void loadAlbumDetail(String albumId);
    }
}
