/*
 * Feeds the personal information page: it loads the addresses, two forms of the doctor profile and
 * the skill fields, and it saves the avatar and the birth date. Every method has the same shape,
 * passing a request from getRequestHelper to executeRequest and forwarding the result to one view
 * callback in onNext. Only saveAvatar adds its own error handling, and no state is kept between
 * calls.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter;

import com.common.base.app.SessionStore;
import com.common.base.model.cases.Address;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.doctor.DoctorInfo2;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.model.peopleCenter.SkillField;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.PersonalCenterContract3;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.List;

/**
 * 个人信息主页presenter
 */
public class PersonalInfoPresenter extends BasePresenter<PersonalCenterContract3.PersonalSettingsView> implements PersonalCenterContract3.PersonalSettingsPresenter {


    @Override
    public void loadAddresses() {
        executeRequest(getRequestHelper().getAddresses(), new BaseSubscriber<List<Address>>(this, false) {
            @Override
            public void onNext(List<Address> addresses) {
                handleAddresses(addresses);
            }

            private void handleAddresses(List<Address> addresses) {
                // The list is passed to the view as received.
                view.showAddresses(addresses);
            }
        });
    }

    @Override
    public void saveAvatar(PersonalBaseInfo personalBaseInfo) {
        executeRequest(getRequestHelper().updatePersonalBaseInfo(personalBaseInfo), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                // The image shown comes from the object that was sent, not from the reply, so the
                // view gets the profileImage value the caller set.
                if (personalBaseInfo != null) {
                    view.onPortraitUploaded(personalBaseInfo.profileImage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then a toast adds a failure message specific
                // to the avatar, using the app context rather than the view.
                super.onError(e);
                ToastUtils.showErrorToast(SessionStore.getInstance().getContext(), SessionStore.getInstance().getContext().getString(R.string.people_center_set_avatar_failure));
            }
        });
    }


    @Override
    public void loadDoctorInfo() {
        executeRequest(getRequestHelper().getDoctorInfo(), new BaseSubscriber<DoctorInfo>(this) {
            @Override
            public void onNext(DoctorInfo doctorInfo) {
                handleDoctorInfo(doctorInfo);
            }

            private void handleDoctorInfo(final DoctorInfo doctorInfo) {
                view.showDoctorInfo(doctorInfo);
            }
        });
    }

    @Override
    public void fetchSkillFields(boolean isShow) {
        executeRequest(getRequestHelper().getSkillFields(), new BaseSubscriber<List<SkillField>>(this, false) {
            @Override
            public void onNext(List<SkillField> skillFields) {
                handleSkills(skillFields);
            }

            private void handleSkills(List<SkillField> skillFields) {
                // isShow is captured from the call and handed back unchanged, so the caller's flag
                // reaches the view together with the result.
                view.showSkillFields(isShow, skillFields);
            }
        });
    }

    @Override
    public void loadPersonalInfo() {
        // Uses the DoctorInfo2 request, separate from the DoctorInfo request in loadDoctorInfo,
        // and reports through showPersonalInfo.
        executeRequest(getRequestHelper().getDoctorInfo2(), new BaseSubscriber<DoctorInfo2>(this, false) {
            @Override
            public void onNext(DoctorInfo2 doctorInfo) {
                handleDoctorInfo2(doctorInfo);
            }

            private void handleDoctorInfo2(DoctorInfo2 doctorInfo) {
                view.showPersonalInfo(doctorInfo);
            }
        });
    }

    /**
     * Reply discarded. The view gets onBirthDateSaved only on success.
     */
    @Override
    public void savePersonalBaseInfo(PersonalBaseInfo personalBaseInfo) {
        executeRequest(getRequestHelper().updatePersonalBaseInfo(personalBaseInfo), new BaseSubscriber<Object>(this, false) {
            @Override
            public void onNext(Object o) {
                view.onBirthDateSaved();
            }
        });
    }


}
