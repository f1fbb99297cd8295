/*
 * Fetches the Msl doctor info through its own request and passes it unchanged to the view.
 * Failures are left to BaseSubscriber.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.MslContract;
import com.lorvario.router.base.BasePresenter;

public class MslPresenterImpl extends BasePresenter<MslContract.View> implements MslContract.Presenter {

    @Override
    public void loadDoctorInfo() {
        executeRequest(getRequestHelper().getMslDoctorInfo(), new BaseSubscriber<DoctorInfo>(this) {
            @Override
            public void onNext(DoctorInfo doctorInfo) {
                onDoctorInfo(doctorInfo);

            }

            private void onDoctorInfo(DoctorInfo doctorInfo) {
                // Gets a DoctorInfo from getMslDoctorInfo, not from the plain getDoctorInfo that
                // other presenters use.
                view.showDoctorInfo(doctorInfo);
            }
        });
    }
}
