/*
 * Contract for recognising an ID card photo and then submitting a user apply request.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.contract;

import android.net.Uri;

import com.common.base.model.peopleCenter.IdCardInfo;
import com.common.base.model.peopleCenter.UserApplyInfo;
import com.common.base.view.base.BaseView;

/**
 * 身份证认证
 */
public interface IdCardCertifyContract {

    interface View extends BaseView {

        /**
         * On failure the presenter passes null info, image and uri, false and a message; on
         * success it passes the info, the uploaded image key, the uri, true and an empty message.
         */
        void onIdCardResult(IdCardInfo idCardInfo, String image, Uri imageUri, boolean detectSuccess, String errorMsg);

        void showUserApplyResult(boolean authStatus, UserApplyInfo userApplyInfo);
    }

    interface Presenter extends com.common.base.view.base.Presenter<View> {

        void recognizeIdCard(Uri uri);

        void submitUserApply(UserApplyInfo userApplyInfo);

    }

}
