package com.lorvario.dcloudnx.medicalscience.contract;

import com.common.base.model.medicalScience.VodUploadAuthAddress;
import com.common.base.model.medicalScience.VodUploadInfo;
import com.common.base.view.base.BaseView;

public interface VodUploadContract {
    /**
     * Contract for video upload
     */
    interface View extends BaseView {
        /**
         * Called with the created upload auth.
         *
         * @param result
         */
        void showUploadAuth(VodUploadAuthAddress result);

        /**
         * Receives the same object that was passed to refreshUploadAuth, with its request id and
         * upload auth replaced. If the response is null, it receives null.
         */
        void showRefreshedUploadAuth(VodUploadAuthAddress result);
    }

    interface Presenter extends com.common.base.view.base.Presenter<View> {
        /**
         * Creates an upload auth for the video.
         *
         * @param vodUploadInfo
         */
        void createUploadAuth(VodUploadInfo vodUploadInfo, String userId);

        void refreshUploadAuth(VodUploadAuthAddress result);
    }
}
