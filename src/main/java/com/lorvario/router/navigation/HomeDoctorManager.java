/*
 * Decides which home-doctor screen to open for the signed-in user. A singleton caches one
 * HomeDoctor. checkCertifyStatus asks the server for signed home doctors and, when there are none,
 * for the user's submitted application; it stores whichever it finds and reports true or false.
 * certifyWithCallback first fetches the doctor info, then runs that check and routes on its result
 * together with the real-name status. certifyWithDelay routes either on the check or, after a
 * timer, on the session's real-name flag. The guide flag and the opt-out flag are read from
 * MmkvStore.
 */
package com.lorvario.router.navigation;

import android.content.Context;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.user.HomeDoctor;
import com.common.base.net.ApiService;
import com.common.base.net.RetrofitManager;
import com.common.base.util.DownloadUtils;
import com.common.base.util.RxSchedulers;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.callback.Callback;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.util.session.UserInfoManager;
import com.common.base.util.support.DoctorSession;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.MmkvStore;

import java.util.List;

/**
 * 认证健康顾问
 */
public class HomeDoctorManager {

    /**
     * MmkvStore keys read as booleans by isGuideShown and isDontCertifyFlagSet.
     */
    public static String GUIDE_SHOWN_KEY = "IS_SHOWED_GUIDE_PAGE_KEY";
    public static String DONT_CERTIFY_KEY = "DONT_CERTIFY_KEY";

    private static HomeDoctorManager INSTANCE = new HomeDoctorManager();

    /**
     * Set by checkCertifyStatus before it reports true, and read by handleCertifyStatus and
     * getHomeDoctor; a false result leaves the previous value in place.
     */
    private HomeDoctor homeDoctor;

    public static HomeDoctorManager getInstance() {
        return INSTANCE;
    }

    public void certify(Context context) {
        certifyWithCallback(context, null);
    }

    public HomeDoctor getHomeDoctor() {
        return homeDoctor;
    }

    public void certifyWithCallback(Context context, Callback callback) {
        UserInfoManager.getInstance()
                .fetchDoctorInfo(new ValueCallback2() {
                    @Override
                    public void call(Object value) {
                        // The fetched value is cast to DoctorInfo without a check, and
                        // checkCertifyStatus runs only after it arrives.
                        loadDoctorInfo((DoctorInfo) value);
                    }

                    public void loadDoctorInfo(DoctorInfo doctorInfo) {
                        checkCertifyStatus((bo) -> handleCertifyStatus(context, callback, doctorInfo, bo));
                    }

                    private void handleCertifyStatus(Context context, Callback callback, DoctorInfo doctorInfo, Boolean bo) {
                        // A null result counts as not signed.
                        boolean isCertified = bo != null ? bo : false;
                        if (isCertified) {
                            // With a positive result but no cached doctor, nothing opens and the
                            // callback is not run.
                            if (homeDoctor == null) {
                                return;
                            }

                            // applyHomeDoctorInfo sets custom to true for a doctor taken from the
                            // submitted application; such users go straight to the home doctor
                            // page.
                            if (homeDoctor.custom) {
                                RouterHelper.getRouter().openHomeDoctor(context, false);
                                runCallback(callback);
                                return;
                            }

                            String realNameIdentifyStatus = doctorInfo.realNameIdentifyStatus;
                            if (!StringFormatUtils.isEmptyOrNull(realNameIdentifyStatus)) {
                                // Upper-casing makes the match case-insensitive; an empty or null
                                // status skips routing but still runs the callback below.
                                switch (realNameIdentifyStatus.toUpperCase()) {
                                    case "REJECTED":
                                        // A rejected user who set the don't-certify flag is sent
                                        // into the certify flow; otherwise the user goes to the
                                        // relate page.
                                        if (isDontCertifyFlagSet()) {
                                            routeToCertify(context);
                                        } else {
                                            RouterHelper.getRouter().openRelateHomeDoctor(context);
                                        }
                                        break;
                                    case "CERTIFYING":
                                        RouterHelper.getRouter().openRelateHomeDoctor(context);
                                        break;
                                    case "CERTIFIED":
                                        RouterHelper.getRouter().openHomeDoctor(context, false);
                                        break;
                                    default:
                                        routeToCertify(context);
                                        break;
                                }
                            }
                        } else {
                            routeToCertify(context);
                        }
                        runCallback(callback);
                    }
                });
    }

    private void routeToCertify(Context context) {
        // Until the guide flag is set the boot page opens; afterwards openHomeDoctor is called
        // with true.
        if (isGuideShown()) {
            RouterHelper.getRouter().openHomeDoctor(context, true);
        } else {
            RouterHelper.getRouter().openHomeDoctorBootPage(context);
        }
    }

    private boolean isGuideShown() {
        return MmkvStore.getBoolean(GUIDE_SHOWN_KEY);
    }

    private boolean isDontCertifyFlagSet() {
        return MmkvStore.getBoolean(DONT_CERTIFY_KEY);
    }

    private void runCallback(Callback callback) {
        if (callback != null) {
            callback.call();
        }
    }

    /**
     * 检查是否已签约或已申请健康顾问
     */
    public void checkCertifyStatus(ValueCallback2<Boolean> callback) {
        ApiService apiService = RetrofitManager.getInstance().getApiService();
        // The two requests run in sequence: the signed list first, and only if that list is empty
        // the submitted application.
        DownloadUtils.subscribe(apiService.getHomeDoctors(), homeDoctors -> {
            onDoctorListLoaded(callback, apiService, homeDoctors);
        });
    }

    private void onDoctorListLoaded(ValueCallback2<Boolean> callback, ApiService apiService, List<HomeDoctor> homeDoctors) {
        // When several doctors are signed, only the first one is cached.
        if (!ListUtils.isEmpty(homeDoctors)) {
            //已经有签约了
            homeDoctor = homeDoctors.get(0);
            //回调
            if (callback != null) {
                callback.call(true);
            }
            return;
        }

        //未签约则去检查是否已申请
        DownloadUtils.subscribe(apiService.getMySubmittedHomeDoctorInfo(), homeDoctor -> {
            // The lambda parameter shadows the field, so applyHomeDoctorInfo has to assign the
            // field through this.
            applyHomeDoctorInfo(callback, homeDoctor);
        });
    }

    private void applyHomeDoctorInfo(ValueCallback2<Boolean> callback, HomeDoctor homeDoctor) {
        // An application without its information block counts as no application and reports false.
        if (homeDoctor != null && homeDoctor.information != null) {
            this.homeDoctor = homeDoctor;
            // Copies the applicant's display fields to the top level, so callers read the same
            // fields as for a signed doctor, then marks the doctor custom.
            homeDoctor.profileImage = homeDoctor.information.profileImage;
            homeDoctor.name = homeDoctor.information.name;
            homeDoctor.hospitalName = homeDoctor.information.hospitalName;
            homeDoctor.gender = homeDoctor.information.gender;
            homeDoctor.jobTitle = homeDoctor.information.jobTitle;
            homeDoctor.custom = true;

            if (callback != null) {
                callback.call(true);
            }
        } else {
            if (callback != null) {
                callback.call(false);
            }
        }
    }

    /**
     * 认证并执行路由到下一页
     *
     * @param delay   是否需要一些延时
     */
    public void certifyWithDelay(Context context, Callback callback, boolean delay) {
        if (delay) {
            // With delay, no status request is made: after 1500 ms the route depends only on the
            // session's real-name flag.
            RxSchedulers.timer(1500L, new ValueCallback2() {
                @Override
                public void call(Object value) {
                    onDelayFinished((Long) value);
                }

                public void onDelayFinished(Long i) {
                    routeAfterCertify(context, callback);
                }
            });
        } else {
            checkCertifyStatus((bo) -> onCertifyResult(context, callback, bo));
        }
    }

    private void onCertifyResult(Context context, Callback callback, Boolean bo) {
        // A null result counts as false, as in handleCertifyStatus.
        boolean isCertifed = bo != null ? bo : false;
        if (isCertifed) {
            routeAfterCertify(context, callback);
        } else {
            //认证
            RouterHelper.getRouter().openHomeDoctorRelate(context);

            runCallback(callback);
        }
    }

    private void routeAfterCertify(Context context, Callback callback) {
        // Chooses between the home doctor page and the relate page by DoctorSession's real-name
        // flag; the callback runs either way.
        if (DoctorSession.getInstance().isRealNameCertified()) {
            //已认证
            RouterHelper.getRouter().openHomeDoctor(context, false);
        } else {
            //未认证
            RouterHelper.getRouter().openRelateHomeDoctor(context);
        }

        runCallback(callback);
    }

}
