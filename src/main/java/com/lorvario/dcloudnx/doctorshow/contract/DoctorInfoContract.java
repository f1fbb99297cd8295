/*
 * Declares the doctor info contract for one doctor id. The presenter fetches the profile, an
 * aggregate count object, follower and following counts, follow state and institute info, and can
 * follow or unfollow. The view gets one callback per result plus a shared failure signal.
 */
package com.lorvario.dcloudnx.doctorshow.contract;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.doctorShow.DoctorInfoCount;
import com.common.base.model.doctorShow.InstituteInfoBean;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

/**
 * 医生信息
 */
public interface DoctorInfoContract {

    interface DoctorInfoPresenter extends Presenter<DoctorInfoView> {
        void getDoctorInfo(String doctorId);

        void getDoctorInfoCount(String doctorId);

        void getFollowerCount(String doctorId);

        void getFollowingCount(String doctorId);

        void checkFollowed(String doctorId);

        void getInstituteInfo(String doctorId);

        void follow(String doctorId);

        void unfollow(String doctorId);
    }

    interface DoctorInfoView extends BaseView {
        void showDoctorInfo(DoctorInfo doctorInfo);

        void showDoctorInfoCount(DoctorInfoCount doctorInfoCount);

        void showFollowerCount(int count);

        void showFollowingCount(int count);

        void showFollowState(boolean followed);

        /**
         * The shown presenter calls this only when the doctor info or institute info request
         * fails, never for the count, follow-state or follow and unfollow requests.
         */
        void onLoadFailed();

        void showInstituteInfo(InstituteInfoBean bean);

        void showFollowResult(boolean followed);

        /**
         * The shown presenter passes the unfollow request's Boolean result here unchanged,
         * although this parameter is named followed.
         */
        void showUnfollowResult(boolean followed);
    }

}
