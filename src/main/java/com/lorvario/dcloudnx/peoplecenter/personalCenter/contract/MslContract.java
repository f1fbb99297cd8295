/*
 * Declares a view that shows a DoctorInfo and a presenter whose only call loads it.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.contract;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.view.base.BaseView;

public interface MslContract {
    interface View extends BaseView{
        void showDoctorInfo(DoctorInfo doctorInfo);
    }

    interface Presenter extends com.common.base.view.base.Presenter<View>{
        void loadDoctorInfo();
    }
}
