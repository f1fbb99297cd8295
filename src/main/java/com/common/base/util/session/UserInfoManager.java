/*
 * Keeps the signed-in doctor's profile in memory and stores it as JSON in MmkvStore under the
 * doctorinfo key. The lazily created singleton loads any stored profile in its constructor.
 * saveDoctorInfo and clearDoctorInfo change memory and storage together under the instance lock,
 * and saving also refreshes DoctorSession. fetchDoctorInfo requests the profile, then
 * completeDoctorInfo requests age and age unit, merges them, saves the result and hands it to the
 * callback. A network error carrying the session-expired code shows a toast, logs out and posts
 * ExitEvent.
 */
package com.common.base.util.session;

import android.app.Application;
import android.text.TextUtils;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.event.ExitEvent;
import com.common.base.net.ExceptionHandler;
import com.common.base.net.RetrofitManager;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.PersonalInfo;
import com.common.base.util.DownloadUtils;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.util.support.DoctorSession;
import com.galbetra.android.lib.util.Utils;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.MmkvStore;
import com.galbetra.android.lib.util.ToastUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UserInfoManager {

    private static final String USER_INFO_KEY = "userinfo";
    private static final String DOCTOR_INFO_KEY = "doctorinfo";
    private Application application;


    /**
     * Volatile so a value written under the lock by save or clear is seen by unsynchronized
     * readers such as getDoctorInfo and getRoles.
     */
    private volatile DoctorInfo doctorInfo;

    public static UserInfoManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private UserInfoManager() {
        this.application = Utils.getApp();
        this.doctorInfo = loadDoctorInfo();
    }

    /**
     * The holder class is initialized on the first getInstance call, so the instance is created
     * once, lazily, without explicit locking.
     */
    private static class SingletonHolder {
        static final UserInfoManager INSTANCE = new UserInfoManager();
    }


    /**
     * 获取用户id
     */
    public String getUserId() {

        // Goes through getDoctorInfo, so a missing in-memory value falls back to storage; having
        // no profile or an empty id both give "".
        DoctorInfo doctorInfo = getDoctorInfo();
        if (doctorInfo != null) {
            return StringFormatUtils.isEmptyOrNull(doctorInfo.getUserId()) ? "" : doctorInfo.getUserId();
        }
        return "";
    }

    /**
     * 保存当前用户信息
     *
     * @param doctorInfo
     */
    public synchronized void saveDoctorInfo(DoctorInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
        // checkInitialized either returns true or throws NullPointerException, so a missing
        // application is not skipped silently; the in-memory value is assigned before this check.
        if (checkInitialized()) {
            // A null doctorInfo is written as the Gson text "null", which loadDoctorInfo parses
            // back to null.
            MmkvStore.putString(DOCTOR_INFO_KEY, new Gson().toJson(doctorInfo));
        }
        DoctorSession.getInstance().refresh();
    }

    /**
     * 获取当前登录的用户信息
     *
     * @return 当前的登录用户 doctorInfo/null
     */
    public DoctorInfo getDoctorInfo() {
        // The stored fallback is returned but not assigned to the field, so while the field is
        // null each call reads and parses storage again.
        if (doctorInfo != null) {
            return doctorInfo;
        } else {
            return loadDoctorInfo();
        }
    }

    /**
     * 加载当前登录用户信息
     *
     * @return 当前登录的用户信息 doctorInfo/null
     */
    public DoctorInfo loadDoctorInfo() {
        if (checkInitialized()) {
            String doctorInfoJson = MmkvStore.getString(DOCTOR_INFO_KEY, "");
            // Missing or empty JSON returns null without parsing.
            if (!TextUtils.isEmpty(doctorInfoJson)) {
                return new Gson().fromJson(doctorInfoJson, DoctorInfo.class);
            }
        }
        return null;
    }

    /**
     * 清除数据
     */
    public synchronized void clearDoctorInfo() {
        doctorInfo = null;
        // Also removes the userinfo key, which is not written anywhere in this class.
        MmkvStore.remove(USER_INFO_KEY);
        MmkvStore.remove(DOCTOR_INFO_KEY);
    }

    /**
     * 完善个人信息
     *
     * @param callback
     * @param doctorInfo
     */
    public void completeDoctorInfo(final ValueCallback2<DoctorInfo> callback, final DoctorInfo doctorInfo) {
        // Only age and ageUnit are requested, the two values mergePersonalInfo copies.
        List<String> fields = new ArrayList<>();
        fields.add("age");
        fields.add("ageUnit");
        DownloadUtils.subscribe(
                RetrofitManager.getInstance().getApiService().getPersonalInfo(fields),
                (PersonalInfo s) -> mergePersonalInfo(doctorInfo, callback, s),
                UserInfoManager::handleUpdateError
        );
    }

    private void mergePersonalInfo(DoctorInfo doctorInfo,
                                   ValueCallback2<DoctorInfo> callback,
                                   PersonalInfo personalInfo) {
        // Both values are copied only when ageUnit is present; otherwise the profile is saved
        // without them. The save and the callback happen in either case.
        if (personalInfo != null && personalInfo.getAgeUnit() != null) {
            doctorInfo.setAge(personalInfo.getAge());
            doctorInfo.setAgeUnit(personalInfo.getAgeUnit());
        }
        saveDoctorInfo(doctorInfo);
        if (callback != null) {
            callback.call(doctorInfo);
        }
    }


    /**
     * Only an ApiException with the code below ends the session; any other error is just printed.
     */
    private static void handleUpdateError(Throwable throwable) {
        throwable.printStackTrace();
        if (throwable instanceof ExceptionHandler.ApiException) {
            // 2114：登录会话过期
            if (((ExceptionHandler.ApiException) throwable).code == 2114) {
                ToastUtils.showErrorToast(SessionStore.getInstance().getContext(),
                        SessionStore.getInstance().getString(R.string.session_overdue_tip));
                LogUtil.e("token", "UserInfoManager -> clear");
                SessionStore.getInstance().logout();
                EventBus.getDefault().post(new ExitEvent());
            }
        }
    }

    /**
     * 获取当前用户基本信息，并保存到缓存里
     *
     * @param callback
     */
    public void fetchDoctorInfo(final ValueCallback2<DoctorInfo> callback) {
        DownloadUtils.subscribe(
                RetrofitManager.getInstance().getApiService().getDoctorInfo(),
                (DoctorInfo doctorInfoResponse) -> forwardDoctorInfo(callback, doctorInfoResponse),
                UserInfoManager::handleSessionError
        );
    }

    private void forwardDoctorInfo(ValueCallback2<DoctorInfo> callback,
                                   DoctorInfo doctorInfoResponse) {
        completeDoctorInfo(callback, doctorInfoResponse);
    }

    /**
     * Same handling as handleUpdateError, used for failures of the initial profile request.
     */
    private static void handleSessionError(Throwable throwable) {
        throwable.printStackTrace();

        if (throwable instanceof ExceptionHandler.ApiException) {
            // 2114：登录会话过期
            if (((ExceptionHandler.ApiException) throwable).code == 2114) {
                ToastUtils.showErrorToast(SessionStore.getInstance().getContext(),
                        SessionStore.getInstance().getString(R.string.session_overdue_tip));
                LogUtil.e("token", "UserInfoManager -> clear");
                SessionStore.getInstance().logout();
                EventBus.getDefault().post(new ExitEvent());
            }
        }
    }

    private boolean checkInitialized() {
        if (application == null) {
            LogUtil.e("UserInfoManager is not init");
            throw new NullPointerException("must init first");
        }
        return true;
    }

    /**
     * Reads only the in-memory field, not the stored fallback used by getDoctorInfo, and returns
     * "" when there is no profile or no roles list.
     */
    public String getRoles() {
        if (doctorInfo != null && doctorInfo.roles != null) {
            return StringFormatUtils.joinWithComma(doctorInfo.roles);
        }
        return "";
    }

}
