/*
 * Contract for submitting a real-name certification and being told when it has finished.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.contract;

import com.common.base.model.peopleCenter.RealNameCertify;
import com.common.base.view.base.BaseView;

/**
 * 实名认证
 */
public interface RealNameCertifyContract {

    interface View extends BaseView {

        void onCertifyFinished();
    }

    interface Presenter extends com.common.base.view.base.Presenter<View> {

        void submitRealNameCertify(RealNameCertify certify);

    }
}
