/*
 * Declares a contract whose presenter loads the doctor info and the live address separately, with
 * one view method for each result.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.contract;

import com.common.base.model.cases.LiveAddress;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.view.base.BaseView;

public interface PersonalInfoContract {
    interface View extends BaseView{
        void showLiveAddress(LiveAddress liveAddress);
        void showDoctorInfo(DoctorInfo doctorInfo);
    }

    interface Presenter extends com.common.base.view.base.Presenter<View>{
        void loadDoctorInfo();
        void loadLiveAddress();
    }
}
