/*
 * Static login and logout flows for the session. login stores the tokens and asks UserInfoManager
 * to fetch the doctor info. When the info arrives, initSession notifies EventCallbackHolder,
 * resets SessionService, posts LoginEvent and sets the WebView cache directory, and then onSuccess
 * runs. logout notifies EventCallbackHolder and clears data through LogoutUtil, and it also clears
 * the SessionStore unless told to keep it.
 */
package com.common.base.util.support;

import android.content.Context;
import android.os.Build;

import com.common.base.app.SessionStore;
import com.common.base.event.ExitEvent;
import com.common.base.event.LoginEvent;
import com.common.base.im.ModuleManager;
import com.common.base.im.SessionService;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.net.ApiConfig;
import com.common.base.util.callback.Callback;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.widget.webview.WebViewHelper;

import com.galbetra.android.lib.util.LogoutUtil;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 会话操作管理类
 */
public class SessionManager {

    public static void logout(Context context, boolean reserveInfo) {
        // SessionService is connected and EventCallbackHolder's onLoaded is triggered before any
        // data is cleared.
        ModuleManager.getInstance().get(SessionService.class).connect();
        EventCallbackHolder.getInstance().notifyCleared();

        LogoutUtil.clear(context);
        // With reserveInfo true, only LogoutUtil.clear runs: SessionStore keeps its data and no
        // LoginEvent or ExitEvent is posted.
        if (!reserveInfo) {
            SessionStore.getInstance().logout();
            EventBus.getDefault().post(new LoginEvent());
            EventBus.getDefault().post(new ExitEvent());
        }
    }

    public static void login(Context context, String token, String runAsToken, Callback onSuccess, Callback onFailed) {
        // Needs both a context and a token; if either is null, onFailed runs when one is supplied
        // and nothing is stored. runAsToken is stored as given, even when null.
        if (context != null && token != null) {
            SessionStore.getInstance().setToken(token);
            SessionStore.getInstance().setRunAsToken(runAsToken);
            UserInfoManager userInfoManager = UserInfoManager.getInstance();
            // onSuccess is deferred until the fetch callback runs onDoctorInfoLoaded.
            userInfoManager.fetchDoctorInfo(doctorInfo -> onDoctorInfoLoaded(context, onSuccess, doctorInfo));
        } else if (onFailed != null) {
            onFailed.call();
        }
    }

    private static void onDoctorInfoLoaded(Context context, Callback onSuccess, DoctorInfo doctorInfo) {
        // Reads the info back from UserInfoManager instead of using the callback argument.
        DoctorInfo info = UserInfoManager.getInstance().getDoctorInfo();
        initSession(context, info);
        // onSuccess runs even when the info is null and initSession did nothing.
        if (onSuccess != null) {
            onSuccess.call();
        }
    }

    private static void initSession(Context context, DoctorInfo doctorInfo) {
        // 如果有用户
        if (doctorInfo != null) {
            EventCallbackHolder.getInstance().notifyPending(doctorInfo.getUserId());

            ModuleManager.getInstance().get(SessionService.class).clearAll();
            // The two null Callback casts choose a removeCallbacks overload.
            ModuleManager.getInstance().get(SessionService.class).removeCallbacks((Callback) null, (Callback) null);

            EventBus.getDefault().post(new LoginEvent());

            // 新系统版本上在后台线程执行
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        WebViewHelper.setWebCacheDir(context.getApplicationContext(), ApiConfig.getService().getWebCacheDir());
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } else {
                // On API 20 and below, the cache directory is set on the calling thread.
                WebViewHelper.setWebCacheDir(context.getApplicationContext(), ApiConfig.getService().getWebCacheDir());
            }
        }
    }

}
