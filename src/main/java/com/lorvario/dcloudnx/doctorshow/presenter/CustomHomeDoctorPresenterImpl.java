/*
 * Implements the custom home doctor presenter. Each request is built by getRequestHelper and run
 * through the inherited executeRequest, and an anonymous BaseSubscriber's onNext casts the payload
 * and calls the inherited view field. The hospital search returns its list together with the query
 * values, while submission only signals success.
 */
package com.lorvario.dcloudnx.doctorshow.presenter;

import com.common.base.model.doctorShow.CustomHomeDoctorBody;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.model.user.HomeDoctor;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.doctorshow.contract.CustomHomeDoctorContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

/**
 * @描述 定制家庭医生
 */

public class CustomHomeDoctorPresenterImpl extends BasePresenter<CustomHomeDoctorContract.CustomHomeDoctorView> implements CustomHomeDoctorContract.CustomHomeDoctorPresenter {
    @Override
    public void loadHospitals(final String hospitalName, final int pageNum, final int pageSize) {
        executeRequest(getRequestHelper().searchHospitals(hospitalName, pageNum, pageSize), new BaseSubscriber(this, false) {
            @Override
            public void onNext(Object o) {
                // An unchecked cast: a non-List payload throws ClassCastException here, but
                // element types are not checked until the view reads them.
                handleHospitals((List<SearchHospital>) o);
            }

            public void handleHospitals(List<SearchHospital> list) {
                view.showHospitals(hospitalName, list, pageNum, pageSize);
            }
        });
    }

    @Override
    public void submitCustomHomeDoctor(CustomHomeDoctorBody customHomeDoctorBody) {
        executeRequest(getRequestHelper().submitCustomHomeDoctor(customHomeDoctorBody)
                , new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                // The cast still runs, so a payload that is not a HomeDoctor throws
                // ClassCastException before showSubmitSuccess is reached. The doctor itself is
                // never passed to the view.
                handleSubmitResult((HomeDoctor) o);
            }

            public void handleSubmitResult(HomeDoctor homeDoctor) {
                view.showSubmitSuccess();
            }
        });
    }

}
