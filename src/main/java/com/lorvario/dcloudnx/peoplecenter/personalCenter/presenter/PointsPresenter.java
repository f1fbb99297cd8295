/*
 * Serves the my-center screen with the point model, the point count and the doctor's profile. Each
 * is fetched by its own request and forwarded to the view in onNext. Only loadDoctorInfo also
 * writes its result to UserInfoManager.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.integralCenter.PointModel;
import com.common.base.net.BaseSubscriber;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.MyCenterContract;
import com.lorvario.router.base.BasePresenter;

public class PointsPresenter extends BasePresenter<MyCenterContract.MyCenterView> implements MyCenterContract.MyCenterPresenterApi {

    @Override
    public void loadPoints() {
        executeRequest(getRequestHelper().getPointModel(), new BaseSubscriber<PointModel>(this, false) {
            @Override
            public void onNext(PointModel pointModel) {
                showPoints(pointModel);
            }

            private void showPoints(PointModel pointModel) {
                view.showPoints(pointModel);
            }
        });
    }

    @Override
    public void loadPointCount() {
        executeRequest(getRequestHelper().getPointCount(), new BaseSubscriber<Integer>(this, false) {
            @Override
            public void onNext(Integer integer) {
                showPointCount(integer);
            }

            private void showPointCount(Integer integer) {
                // The Integer is passed on as received.
                view.showPointCount(integer);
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

            private void handleDoctorInfo(DoctorInfo doctorInfo) {
                // Saved before the view is updated, so anything the view does in showDoctorInfo
                // can already read the new info from UserInfoManager.
                UserInfoManager.getInstance().saveDoctorInfo(doctorInfo);
                view.showDoctorInfo(doctorInfo);
            }
        });
    }
}
