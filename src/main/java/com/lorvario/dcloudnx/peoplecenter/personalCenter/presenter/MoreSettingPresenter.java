/*
 * Loads DoctorInfo2 for a settings screen and saves PersonalBaseInfo changes. Each successful
 * response goes to the view, and errors are left to BaseSubscriber.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter;

import com.common.base.model.doctor.DoctorInfo2;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.PersonalCenterContract2;
import com.lorvario.router.base.BasePresenter;

public class MoreSettingPresenter extends BasePresenter<PersonalCenterContract2.View2>
        implements PersonalCenterContract2.Presenter {

    @Override
    public void loadDoctorInfo() {
        executeRequest(getRequestHelper().getDoctorInfo2(), new BaseSubscriber<DoctorInfo2>(this, false) {
            @Override
            public void onNext(DoctorInfo2 doctorInfo2) {
                onDoctorInfo(doctorInfo2);
            }

            private void onDoctorInfo(DoctorInfo2 doctorInfo2) {
                view.showDoctorInfo(doctorInfo2);
            }
        });
    }

    @Override
    public void saveBaseInfo(PersonalBaseInfo request) {
        // The response body is ignored; the view only learns that the save succeeded.
        executeRequest(getRequestHelper().updatePersonalBaseInfo(request), new BaseSubscriber<Object>(this, false) {
            @Override
            public void onNext(Object o) {
                view.onSaveSuccess();
            }
        });
    }
}
