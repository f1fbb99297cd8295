/*
 * Implements the doctor info presenter as independent requests. Each request is built by
 * getRequestHelper, run through the inherited executeRequest, and answered by an anonymous
 * BaseSubscriber whose onNext casts the payload and hands it straight to one view callback. The
 * class declares no fields of its own. Only the doctor info and institute info subscribers
 * override onError.
 */
package com.lorvario.dcloudnx.doctorshow.presenter;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.doctorShow.DoctorInfoCount;
import com.common.base.model.doctorShow.FollowUnFollowBody;
import com.common.base.model.doctorShow.InstituteInfoBean;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.doctorshow.contract.DoctorInfoContract;
import com.lorvario.router.base.BasePresenter;

/**
 * @描述 医生主页
 */

public class DoctorInfoPresenterImpl extends BasePresenter<DoctorInfoContract.DoctorInfoView> implements DoctorInfoContract.DoctorInfoPresenter {


    @Override
    public void getDoctorInfo(String doctorId) {
        executeRequest(getRequestHelper().getDoctorInfo(doctorId), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                // A payload of any other type throws ClassCastException before the view is
                // reached.
                handleDoctorInfo((DoctorInfo) o);
            }

            public void handleDoctorInfo(DoctorInfo doctorInfo) {
                view.showDoctorInfo(doctorInfo);
            }

            @Override
            public void onError(Throwable t) {
                // super.onError runs first, so the base subscriber's own error handling still
                // happens, and onLoadFailed is an extra signal rather than a replacement.
                super.onError(t);
                view.onLoadFailed();
            }
        });
    }

    @Override
    public void getDoctorInfoCount(String doctorId) {
        executeRequest(getRequestHelper().getDoctorInfoCount(doctorId), new BaseSubscriber(this, false) {
            @Override
            public void onNext(Object o) {
                handleDoctorInfoCount((DoctorInfoCount) o);
            }

            public void handleDoctorInfoCount(DoctorInfoCount doctorInfoCount) {
                // Casting null succeeds, so a null payload reaches showDoctorInfoCount as null
                // with no check.
                view.showDoctorInfoCount(doctorInfoCount);
            }

        });
    }

    @Override
    public void getFollowerCount(String doctorId) {
        executeRequest(getRequestHelper().getFollowerCount(doctorId), new BaseSubscriber(this, false) {
            @Override
            public void onNext(Object o) {
                handleFollowerCount((Integer) o);
            }

            public void handleFollowerCount(Integer integer) {
                // The Integer is auto-unboxed for showFollowerCount(int), so a null payload throws
                // NullPointerException here instead of showing 0.
                view.showFollowerCount(integer);
            }

        });
    }

    @Override
    public void getFollowingCount(String doctorId) {
        executeRequest(getRequestHelper().getFollowingCount(doctorId), new BaseSubscriber(this, false) {
            @Override
            public void onNext(Object o) {
                handleFollowingCount((Integer) o);
            }

            public void handleFollowingCount(Integer integer) {
                // Same unboxing rule as the follower count: a null Integer fails rather than
                // displaying 0.
                view.showFollowingCount(integer);
            }
        });
    }

    @Override
    public void checkFollowed(String doctorId) {
        executeRequest(getRequestHelper().isFollowed(doctorId), new BaseSubscriber(this, false) {
            @Override
            public void onNext(Object o) {
                handleFollowed((Boolean) o);
            }

            public void handleFollowed(Boolean followed) {
                // The Boolean is unboxed for showFollowState(boolean), so null throws
                // NullPointerException instead of reading as not followed.
                view.showFollowState(followed);
            }

        });
    }

    @Override
    public void getInstituteInfo(String doctorId) {
        // Passes true explicitly as the second BaseSubscriber argument, where the count and follow
        // requests pass false.
        executeRequest(getRequestHelper().getInstituteInfo(doctorId), new BaseSubscriber(this, true) {
            @Override
            public void onNext(Object o) {
                handleInstitute((InstituteInfoBean) o);
            }

            public void handleInstitute(InstituteInfoBean institution) {
                view.showInstituteInfo(institution);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // This is the same failure path as getDoctorInfo, so the view gets one
                // onLoadFailed per failed request and cannot tell from the callback alone which
                // request failed.
                view.onLoadFailed();
            }
        });
    }

    @Override
    public void follow(String doctorId) {
        // The doctor id is wrapped in a FollowUnFollowBody. Follow and unfollow build the same
        // body type and differ only in the request helper method and the view callback.
        executeRequest(getRequestHelper().follow(new FollowUnFollowBody(doctorId)), new BaseSubscriber(this, false) {
            @Override
            public void onNext(Object o) {
                handleFollowResult((Boolean) o);
            }

            public void handleFollowResult(Boolean followed) {
                // Unboxed into showFollowResult(boolean), so a null payload throws
                // NullPointerException here.
                view.showFollowResult(followed);
            }
        });
    }

    @Override
    public void unfollow(String doctorId) {
        executeRequest(getRequestHelper().unfollow(new FollowUnFollowBody(doctorId)), new BaseSubscriber(this, false) {
            @Override
            public void onNext(Object o) {
                handleUnfollowResult((Boolean) o);
            }

            public void handleUnfollowResult(Boolean unfollowed) {
                // Same unboxing rule as follow: a null result throws instead of reaching
                // showUnfollowResult.
                view.showUnfollowResult(unfollowed);
            }
        });
    }

}
