/*
 * Loads the doctor info and the live address for a personal-info screen as two separate requests,
 * each passed to its own view method. The address comes from a personal-info query whose field
 * list names only liveAddress.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.PersonalInfo;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.PersonalInfoContract;
import com.lorvario.router.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoPresenterImpl extends BasePresenter<PersonalInfoContract.View> implements PersonalInfoContract.Presenter {

    @Override
    public void loadDoctorInfo() {
        executeRequest(getRequestHelper().getDoctorInfo(), new BaseSubscriber<DoctorInfo>(this) {
            @Override
            public void onNext(DoctorInfo doctorInfo) {
                onDoctorInfo(doctorInfo);
            }

            private void onDoctorInfo(DoctorInfo doctorInfo) {
                view.showDoctorInfo(doctorInfo);
            }
        });
    }

    @Override
    public void loadLiveAddress() {
        // The field list names only liveAddress, and no other field of the answer is read.
        List<String> fields = new ArrayList<>();
        fields.add("liveAddress");
        executeRequest(getRequestHelper().getPersonalInfo(fields), new BaseSubscriber<PersonalInfo>(this) {
            @Override
            public void onNext(PersonalInfo personalInfo) {
                onPersonalInfo(personalInfo);
            }

            private void onPersonalInfo(PersonalInfo personalInfo) {
                // A null body reaches the view as a null address instead of being skipped.
                view.showLiveAddress(personalInfo!=null ? personalInfo.liveAddress : null);
            }
        });
    }
}
