/*
 * Contract for the certification flow: the presenter has three requests (submit an ID card, submit
 * the certify body, query a result by certifyId), and each one answers through its own view
 * callback.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.contract;

import com.common.base.model.peopleCenter.IdCardBody;
import com.common.base.model.peopleCenter.IdCardInfo;
import com.common.base.model.peopleCenter.ZhimaCertifyBody;
import com.common.base.model.peopleCenter.ZhimaCertifyInfo;
import com.common.base.model.peopleCenter.ZhimaCertifyResult;
import com.common.base.view.base.BaseView;

/**
 * 芝麻认证
 */
public interface ZhimaCertifyContract {


    interface View extends BaseView {

        void onIdCardSubmitted(IdCardInfo idCardInfo);

        void onZhimaCertifyInfo(ZhimaCertifyInfo zhimaCertifyInfo);

        void onZhimaCertifyResult(ZhimaCertifyResult zhimaCertifyResult);
    }

    interface Presenter extends com.common.base.view.base.Presenter<View> {

        void submitIdCard(IdCardBody idCardBody);

        /**
         * The certifyId picks the certification whose result is fetched.
         */
        void queryZhimaCertifyResult(String certifyId);

        void submitZhimaCertify(ZhimaCertifyBody zhimaCertifyBody);


    }

}
