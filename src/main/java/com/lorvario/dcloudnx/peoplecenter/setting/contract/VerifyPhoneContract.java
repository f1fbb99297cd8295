/*
 * Splits phone verification into sending a code to a mobile number and verifying a
 * ChangePhoneBody; sending a code ends in showEmpty or onRequestFailed, and verification success
 * ends in onVerified.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.contract;

import com.common.base.model.peopleCenter.ChangePhoneBody;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

public interface VerifyPhoneContract {

    interface VerifyPhoneView extends BaseView{


        /**
         * 手机
         */
        void onVerified();

        /**
         * 查询
         */
        void showEmpty();

        /**
         * 请求失败
         */
        void onRequestFailed();

    }

    interface VerifyPhonePresenter extends Presenter<VerifyPhoneView> {

        /**
         * 验证手机号
         */
        void verifyPhone(ChangePhoneBody body);

        /**
         * 验证码
         * @param mobile 手机
         */
        void sendVerifyCode(String mobile);
    }
}
