/*
 * Pairs an avatar screen's view with its presenter: the presenter loads doctor info, compresses a
 * picked image and sends the new profile image, and the view shows each result.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.contract;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.view.base.BaseView;

public interface AvatarContract {
    interface View extends BaseView {
        void showDoctorInfo(DoctorInfo doctorInfo);
        void showAvatar(String doctorImage);
        /**
         * Gets the path of the compressed file, or null with isSuccess false when compression
         * failed.
         */
        void showAvatarResult(String path, boolean isSuccess);
    }

    interface Presenter extends com.common.base.view.base.Presenter<View> {
        void updateAvatar(PersonalBaseInfo info);
        void loadDoctorInfo(String doctorId);
        void compressAvatar(String path);
    }
}
