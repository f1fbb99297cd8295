/*
 * Pairs a presenter that loads the current home doctor or unbinds it, with a view that shows
 * either that doctor or a plain text message.
 */
package com.lorvario.dcloudnx.doctorshow.contract;

import com.common.base.model.user.HomeDoctor;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

/**
 * @描述 选择家庭医生
 */
public interface HomeDoctorPickContract {

    interface HomeDoctorPickView extends BaseView {
        void showHomeDoctor(HomeDoctor doctor);
        void showMessage(String message);
    }

    public interface HomeDoctorPickPresenter extends Presenter<HomeDoctorPickView> {
        void loadCurrentHomeDoctor();
        void unbindHomeDoctor();
    }

}
