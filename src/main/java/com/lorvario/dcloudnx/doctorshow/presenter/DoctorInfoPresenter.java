/*
 * Loads the home doctor to show to the current user by chaining two requests. The first fetches
 * applied home doctors, and only when that list is empty does a second request fetch the doctor
 * the user submitted. Either result reaches the view through showHomeDoctor, with custom set to
 * false for an applied doctor, and to true for a submitted one once its nested information has
 * been copied up. A separate call fetches certification data and shows its rejection reason.
 */
package com.lorvario.dcloudnx.doctorshow.presenter;

import com.common.base.model.peopleCenter.UserCertify;
import com.common.base.model.user.HomeDoctor;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.doctorshow.contract.HomeDoctorPickContract;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

/**
 * 首页医生呈现器
 */
public class DoctorInfoPresenter extends BasePresenter<HomeDoctorPickContract.HomeDoctorPickView> implements HomeDoctorPickContract.HomeDoctorPickPresenter {
    /**
     * 载入当前申请、自定义首页医生
     */
    @Override
    public void loadCurrentHomeDoctor() {
        executeRequest(getRequestHelper().getHomeDoctors(), new BaseSubscriber<List<HomeDoctor>>(this) {
            @Override
            public void onNext(List<HomeDoctor> list) {
                handleDoctors(list);
            }

            /**
             * 优先显示已申请的首页医生，没有时载入自定义首页医生
             */
            private void handleDoctors(List<HomeDoctor> doctors) {
                // An empty result starts the fallback request instead of showing anything now. The
                // view is then updated from loadSubmittedHomeDoctor's callback.
                if (ListUtils.isEmpty(doctors)) {
                    loadSubmittedHomeDoctor();
                } else {
                    // Only the first entry is shown, and a null first entry is passed to the view
                    // as is.
                    HomeDoctor doctor = doctors.get(0);
                    if (doctor != null) {
                        // Marks this entry as the applied one, not a custom one, so the view can
                        // tell it apart from the doctor loaded in loadSubmittedHomeDoctor.
                        doctor.custom = false;
                    }
                    view.showHomeDoctor(doctor);
                }

            }
        });

    }

    /**
     * 载入认证信息，显示驳回原因
     */
    @Override
    public void unbindHomeDoctor() {
        executeRequest(getRequestHelper().getUserCertify(), new BaseSubscriber<UserCertify>(this) {
            @Override
            public void onNext(UserCertify certify) {
                handleCertify(certify);
            }

            private void handleCertify(UserCertify userCertify) {
                // A null certification shows no message, but a null rejectReason is still passed
                // to showMessage.
                if (userCertify != null) {
                    view.showMessage(userCertify.rejectReason);
                }
            }
        });
    }

    /**
     * 载入自定义首页医生
     */
    private void loadSubmittedHomeDoctor() {
        executeRequest(getRequestHelper().getMySubmittedHomeDoctorInfo(), new BaseSubscriber<HomeDoctor>(this) {
            @Override
            public void onNext(HomeDoctor homeDoctor) {
                handleAnnouncement(homeDoctor);
            }

            private void handleAnnouncement(HomeDoctor doctor) {
                // Copies the profile image, name, hospital, gender and job title from the nested
                // information onto the doctor, so the view reads the same top-level fields as for
                // an applied doctor. When the doctor or its information is null, nothing is copied
                // and the doctor, possibly null, goes to the view unchanged.
                if (doctor != null && doctor.information != null) {
                    doctor.profileImage = doctor.information.profileImage;
                    doctor.name = doctor.information.name;
                    doctor.hospitalName = doctor.information.hospitalName;
                    doctor.gender = doctor.information.gender;
                    doctor.jobTitle = doctor.information.jobTitle;
                    doctor.custom = true;
                }
                view.showHomeDoctor(doctor);
            }
        });
    }
}
