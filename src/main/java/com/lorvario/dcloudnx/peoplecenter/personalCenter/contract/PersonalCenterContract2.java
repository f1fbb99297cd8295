/*
 * Declares a contract in which the presenter loads a DoctorInfo2 and saves a PersonalBaseInfo, and
 * the view shows the loaded info or is told that the save succeeded.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.contract;

import com.common.base.model.doctor.DoctorInfo2;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.view.base.BaseView;

public interface PersonalCenterContract2 {
    interface Presenter extends com.common.base.view.base.Presenter<View2>{
        void loadDoctorInfo();
        void saveBaseInfo(PersonalBaseInfo personalBaseInfo);
    }

    interface View2 extends BaseView{
        void showDoctorInfo(DoctorInfo2 doctorInfo2);
        void onSaveSuccess();
    }
}
