/*
 * Pairs a home doctor selection presenter with a view. The presenter loads keyword-filtered, paged
 * doctors and submits a custom home doctor body, and the view gets the list or a submit-success
 * signal.
 */
package com.lorvario.dcloudnx.doctorshow.contract;

import com.common.base.model.doctorShow.CustomHomeDoctorBody;
import com.common.base.model.user.HomeDoctor;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

/**
 * @描述 家庭医生选择
 */
public interface HomeDoctorSelectContract {

    interface HomeDoctorSelectView extends BaseView {
        void showHomeDoctors(String keyword, List<HomeDoctor> doctors, int page, int size);
        /**
         * Carries no data, so nothing from the submission's server response reaches the view
         * through this contract.
         */
        void onSubmitSuccess();
    }

    public interface HomeDoctorSelectPresenter extends Presenter<HomeDoctorSelectView> {
        void loadHomeDoctors(String keyword, int page, int size);
        void submitCustomHomeDoctor(CustomHomeDoctorBody body);
    }

}
