/*
 * Defines the view callbacks and presenter requests for changing a phone number: the presenter
 * checks the phone, answering with showEmpty on success or onPhoneUnavailable on failure, and
 * changePhone ends in onPhoneChanged.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.contract;

import com.common.base.model.peopleCenter.ChangePhoneBody;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

public interface ChangePhoneContract {

    interface ChangePhoneView extends BaseView{


        /**
         * 手机
         */
        void onPhoneChanged();

        /**
         * 查询
         */
        void showEmpty();

        /**
         * 手机号是否可用
         */
        void onPhoneUnavailable();

    }

    interface ChangePhonePresenter extends Presenter<ChangePhoneView> {

        void checkPhoneBound();

        /**
         * 更换手机号
         */
        void changePhone(ChangePhoneBody body);
    }
}
