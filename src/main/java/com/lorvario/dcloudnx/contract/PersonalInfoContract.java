/*
 * Pairs a view showing personal and doctor info, a code, a badge count and a status with a
 * presenter that loads, refreshes, submits and saves a nickname.
 */
package com.lorvario.dcloudnx.contract;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.PersonalInfo;
import com.common.base.view.base.BaseView;

public interface PersonalInfoContract {
    interface View2 extends BaseView {
        void showPersonalInfo(PersonalInfo info);

        void showDoctorInfo(DoctorInfo doctorInfo);

        void showCode(int code);

        /**
         * Boxed Integer, so the count can be null.
         */
        void showBadge(Integer count);

        void showStatus(int status);
    }

    interface Presenter extends com.common.base.view.base.Presenter<View2> {
        void loadInfo();

        void submit();

        void refresh();

        void loadDoctor();

        void saveNickname(String name);
    }
}
