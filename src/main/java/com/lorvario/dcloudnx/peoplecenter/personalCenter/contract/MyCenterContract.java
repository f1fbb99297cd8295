/*
 * Declares the my-center contract. Each of its three presenter calls loads doctor info, the points
 * or the point count, and the matching view method receives the answer.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.contract;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.integralCenter.PointModel;
import com.common.base.view.base.BaseView;

public interface MyCenterContract {
    interface MyCenterView extends BaseView {
        void showDoctorInfo(DoctorInfo doctorInfo);
        void showPoints(PointModel pointModel);
        /**
         * The count is a boxed Integer, so null can reach the view.
         */
        void showPointCount(Integer paramBody);
    }

    interface MyCenterPresenterApi extends com.common.base.view.base.Presenter<MyCenterView> {
        void loadDoctorInfo();
        void loadPoints();
        void loadPointCount();
    }
}
