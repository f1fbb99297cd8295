package com.lorvario.dcloudnx.medicalscience.contract;

import com.common.base.model.AlbumVideo;
import com.common.base.model.CommonBanner;
import com.common.base.view.base.BaseView;

import java.util.List;

/**
 * Contract between
 * {@link com.lorvario.dcloudnx.medicalscience.presenter.AlbumVideoPresenter}
 * and its view.
 */
public interface AlbumVideoContract {

    /**
     * Each callback receives its response list unchanged.
     */
    interface View extends BaseView {
        /**
         * Album videos loaded.
         */
        void showAlbumVideos(List<AlbumVideo> videoList);

        /**
         * Banners loaded.
         */
        void showBanners(List<CommonBanner> banners);
    }

    /**
     * loadAlbumVideos passes albumId, albumType, pageNo and pageSize unchanged to one request.
     * loadBanners always sends a fixed false flag with the patient id.
     */
    interface Presenter extends com.common.base.view.base.Presenter<View> {
        /**
         * Load banners
         */
        void loadBanners(String patientId);

        /**
         * Load video albums list
         * @param albumId the album identifier
         * @param albumType the album type
         * @param pageNo the page number
         * @param pageSize the page size
         */
        void loadAlbumVideos(String albumId, String albumType, int pageNo, int pageSize);
    }
}
