/*
 * Runs the login web page and turns its redirect into an app session. handleAuthorize watches each
 * URL for the native-redirect marker plus an id-token, parseParams pulls the token out, and
 * loginWithToken hands it to SessionManager. Success sets RESULT_OK and finishes; failure goes
 * through showError, which clears the stored session and calls the page's getUserInfoFailed
 * script. Page script can also close the page or start wx login through the appJs bridge, and a
 * WXEntryEvent result is passed back to the page's wxloginCallBack. The EventBus registration made
 * in adaptScreen is paired with the unregister in onDestroy.
 */
package com.lorvario.dcloudnx.login.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.common.base.app.SessionStore;
import com.common.base.event.WXEntryEvent;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.net.ApiConfig;
import com.common.base.util.callback.Callback;
import com.common.base.util.support.SessionManager;
import com.common.base.view.widget.webview.WebViewHelper;
import com.lorvario.dcloudnx.login.R;
import com.lorvario.router.base.WebActivity2;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.web.bridge.JsBridgeCallback;
import com.lorvario.router.navigation.web.bridge.JsBridgeFactory;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录网页，从重定向地址中取出 id-token 完成登录
 */
public class LoginWebActivity extends WebActivity2 {

    /**
     * A URL must contain this marker and ID_TOKEN_KEY before it is parsed; the parameters follow
     * the #.
     */
    private static final String NATIVE_REDIRECT_PREFIX = "://native.redirect/#";

    private static final String ID_TOKEN_KEY = "id-token";

    /**
     * Back and finishWeb clear the stored session only while this is null.
     */
    private DoctorInfo doctorInfo;

    @Override
    protected boolean isStatusBarImmersive() {
        return true;
    }

    @Override
    protected boolean showGroupEmpty() {
        return true;
    }

    @Override
    protected void adaptScreen(Bundle savedInstanceState) {
        super.adaptScreen(savedInstanceState);
        // Registered here so onEvent receives WXEntryEvent on the main thread; onDestroy removes
        // it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle intent) {
        super.initData(intent);
        // Sets the web cache directory for the API base URL, then exposes the JsBridge to page
        // script under the name appJs.
        syncCookies(getContext().getApplicationContext(), ApiConfig.getService().getBaseUrl());
        addJavascriptInterface(JsBridgeFactory.create(new JsBridge()), "appJs");
    }

    @Override
    protected boolean handleAuthorize(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.contains(NATIVE_REDIRECT_PREFIX) && url.contains(ID_TOKEN_KEY)) {
            Map<String, String> params = parseParams(url);
            if (params.containsKey(ID_TOKEN_KEY)) {
                String idToken = params.get(ID_TOKEN_KEY);
                if (!TextUtils.isEmpty(idToken)) {
                    loginWithToken(idToken);
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Splits on both # and &, so the text before # also becomes a key. A piece without = maps to
     * an empty value, a=b=c keeps only b, and a later duplicate key overwrites an earlier one.
     */
    private Map<String, String> parseParams(String url) {
        Map<String, String> parameters = new HashMap<>();
        // A null URL gives an empty map, so callers find no token.
        if (url == null) return parameters;
        String[] kv = url.split("[#&]");
        for (String param : kv) {
            if (!TextUtils.isEmpty(param)) {
                String[] p = param.split("[=]");
                if (p.length > 1) {
                    parameters.put(p[0], p[1]);
                } else if (!"".equals(p[0])) {
                    parameters.put(p[0], "");
                }
            }
        }
        return parameters;
    }

    // 使用 id-token 完成登录
    private void loginWithToken(final String idToken) {
        SessionManager.login(getContext(), idToken, idToken, new Callback() {
            @Override
            public void call() {
                // showLoading is the empty override below, so this call shows nothing.
                showLoading();
                ToastUtils.showToast(SessionStore.getInstance().getString(R.string.login_success));
                setResult(Activity.RESULT_OK);
                // The result is set before finishLogin finishes the page, so the caller's
                // onActivityResult sees RESULT_OK.
                LoginWebActivity.this.finishLogin();
            }
        }, new Callback() {
            @Override
            public void call() {
                // On failure the page stays open; showError toasts the failure and tells the page.
                showError(0, SessionStore.getInstance().getString(R.string.login_failure));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is always consumed: the session is cleared while doctorInfo is null, then
                // closeActivity runs.
                if (doctorInfo == null) {
                    LogUtil.log("token", "LoginWebActivity -> clear");
                    SessionStore.getInstance().logout();
                }
                closeActivity();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached only if one exists, before the EventBus unregister and
        // super.onDestroy.
        if (presenter != null) presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXEntryEvent event) {
        // authCode is passed as a quoted string argument; errorCode is inserted unquoted.
        loadUrl("javascript:wxloginCallBack('" + event.authCode + "'," + event.errorCode + ")");
    }

    public class JsBridge implements JsBridgeCallback {

        @Override
        public void finishWeb() {
            // Bridge methods are called from page script off the main thread, so the work is
            // posted with runOnUiThread.
            LoginWebActivity.this.runOnUiThread(this::clearAndFinish);
        }


        private void clearAndFinish() {
            if (doctorInfo == null) {
                LogUtil.log("token", "LoginWebActivity -> clear");
                SessionStore.getInstance().logout();
            }
            LoginWebActivity.this.finishLogin();
        }

        @Override
        public void wxLogin() {
            LoginWebActivity.this.runOnUiThread(this::startWxLogin);
        }

        private void startWxLogin() {
            // Opens the route named wxLogin from this activity.
            RouterHelper.openRoute(LoginWebActivity.this, "wxLogin");
        }

    }


    @Override
    public void showError(int code, String msg) {
        // This calls the base showLoading, not the empty override here, before the base error
        // display.
        super.showLoading();
        super.showError(code, msg);
        LogUtil.log("token", "LoginWebActivity -> clear");
        // A failed login leaves no session behind; the page is then told through
        // getUserInfoFailed.
        SessionStore.getInstance().logout();

        loadUrl("javascript:getUserInfoFailed()");
    }

    @Override
    public void showLoading() {

    }

    private void syncCookies(Context context, String url) {
        WebViewHelper.setWebCacheDir(context, url);
    }

    private void finishLogin() {
        // Only finishes; any result must already be set, as loginWithToken does.
        finish();
    }

}
