/*
 * Backs the gender screen: it saves a PersonalBaseInfo and loads the doctor's profile, passing
 * each successful result straight to the view. Unlike the saves in DoctorBaseInfoPresenter,
 * saveBaseInfo builds its subscriber with only the presenter argument.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.PersonalCenterContract3;
import com.lorvario.router.base.BasePresenter;

public class PersonalBaseInfoPresenter extends BasePresenter<PersonalCenterContract3.GenderView> implements PersonalCenterContract3.GenderPresenter {
    @Override
    public void saveBaseInfo(PersonalBaseInfo personalBaseInfo) {
        executeRequest(getRequestHelper().updatePersonalBaseInfo(personalBaseInfo), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                // Called only on success; the reply content is not read.
                view.onSaveComplete();
            }
        });
    }

    @Override
    public void loadDoctorInfo() {
        executeRequest(getRequestHelper().getDoctorInfo(), new BaseSubscriber<DoctorInfo>(this, false) {

            @Override
            public void onNext(DoctorInfo doctorInfo) {
                handleDoctorInfo(doctorInfo);
            }

            private void handleDoctorInfo(DoctorInfo doctorInfo) {
                // The profile goes to the view as received, with nothing kept in the presenter.
                view.showDoctorInfo(doctorInfo);
            }
        });
    }
}
