/*
 * Backs a change-info screen with two requests: saving a PersonalBaseInfo and fetching the
 * doctor's profile. Each passes a request from getRequestHelper to executeRequest, and the
 * subscriber's onNext forwards the result to the view; nothing is stored here.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.PersonalCenterContract3;
import com.lorvario.router.base.BasePresenter;

public class DoctorBaseInfoPresenter extends BasePresenter<PersonalCenterContract3.ChangeInfoView> implements PersonalCenterContract3.ChangeInfoPresenterApi {


    @Override
    public void saveBaseInfo(PersonalBaseInfo personalBaseInfo) {
        executeRequest(getRequestHelper().updatePersonalBaseInfo(personalBaseInfo), new BaseSubscriber<Object>(this, false) {
            @Override
            public void onNext(Object o) {
                // The reply body is ignored; the view only learns that the save finished.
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
                // The DoctorInfo is passed on unchanged and is not cached.
                view.showDoctorInfo(doctorInfo);
            }
        });
    }
    @Override
    public void loadSubjects() {

    }
}
