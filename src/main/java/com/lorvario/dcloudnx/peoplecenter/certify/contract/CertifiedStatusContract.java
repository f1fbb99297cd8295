/*
 * Pairs a view that receives a certified flag with a presenter whose checkCertified(Context)
 * starts the check.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.contract;

import android.content.Context;

import com.common.base.view.base.BaseView;

/**
 * 加载是否认证状态
 */
public interface CertifiedStatusContract {

    interface View extends BaseView {

        void showCertifiedStatus(boolean certified);

    }

    interface Presenter extends com.common.base.view.base.Presenter<View> {

        /**
         * 检测是否认证
         */
        void checkCertified(Context context);

    }
}
