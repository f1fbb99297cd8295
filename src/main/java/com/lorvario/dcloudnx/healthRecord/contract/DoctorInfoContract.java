/*
 * The presenter loads doctor info with no arguments, and the view receives it as one DoctorInfo2.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.doctor.DoctorInfo2;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

public interface DoctorInfoContract {

    interface DoctorInfoView extends BaseView {
        void showDoctorInfo(DoctorInfo2 info);
    }

    interface DoctorInfoPresenter extends Presenter<DoctorInfoView> {
        void loadDoctorInfo();
    }
}
