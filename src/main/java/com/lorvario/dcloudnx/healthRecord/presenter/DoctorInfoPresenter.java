/*
 * Fetches the current doctor's profile through the shared request helper and passes the reply to
 * the view unchanged. executeRequest runs the call, and the anonymous BaseSubscriber receives the
 * result.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.doctor.DoctorInfo2;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.DoctorInfoContract;
import com.lorvario.router.base.BasePresenter;

public class DoctorInfoPresenter extends BasePresenter<DoctorInfoContract.DoctorInfoView>
        implements DoctorInfoContract.DoctorInfoPresenter {
    @Override
    public void loadDoctorInfo() {
        executeRequest(getRequestHelper().getDoctorInfo(), new BaseSubscriber(this, false) {
            @Override
            public void onNext(Object request) {
                // The reply arrives typed as Object and is cast to DoctorInfo2 before
                // showDoctorInfo, with no null check here.
                handleDoctorInfo((DoctorInfo2) request);
            }

            public void handleDoctorInfo(DoctorInfo2 doctorInfo) {
                view.showDoctorInfo(doctorInfo);
            }
        });
    }
}
