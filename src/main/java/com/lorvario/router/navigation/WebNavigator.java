/*
 * Opens the app's web view route with a url extra, either directly or as an intent for the caller
 * to start, and opens the web login screen for a result. Every deprecated overload ends in
 * openWeb(context, url), so its title argument is not passed on.
 */
package com.lorvario.router.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.common.base.app.SessionStore;
import com.common.base.constant.H5Urls;
import com.galbetra.android.lib.util.AppUtil;

public class WebNavigator {

    private static final String TITLE_KEY = "title";
    private static final String URL_KEY = "url";

    /**
     * 浏览页面
     */
    @Deprecated
    public static void openWeb(Context context, String title, String url) {
        openWebLegacy(context, title, url);
    }

    @Deprecated
    public static void openWebLegacy(Context context, String title, String url) {
        openWeb(context, url);
    }

    /**
     * 浏览页面
     */
    public static void openWeb(Context context, String url) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "webview");
        intent.putExtra(URL_KEY, url);
        // Plain startActivity with no flags, so the context must be able to start activities on
        // its own, as an Activity can.
        context.startActivity(intent);
    }

    /**
     * 通用H5浏览页
     */
    public static Intent buildWebIntent(Context context, String url) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "webview");
        intent.putExtra(URL_KEY, url);
        return intent;
    }

    /**
     * H5登陆页
     */
    public static void openLoginWeb(Activity mActivity, int requestCode) {
        Intent intent = RouterHelper.resolveRouteIntent(mActivity, "login/loginWeb");
        intent.putExtra(TITLE_KEY, "");
        // The login URL carries whether WeChat is installed, the app version and the channel as
        // extra & parameters, and isLogin true is added as an extra.
        intent.putExtra(URL_KEY, H5Urls.OauthUrls.LOGIN_WEB_URL + "&isInstallWeChat=" +
                AppUtil.isWeChatInstalled(mActivity) + "&appVersion=" +
                AppUtil.getAppVersion(mActivity) + "&channel=" +
                SessionStore.getInstance().getChannel());
        intent.putExtra("isLogin", true);
        mActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * H5登陆页
     */
    public static void openLoginWebFromFragment(Fragment fragment, int requestCode) {
        Intent intent = RouterHelper.resolveRouteIntent(fragment.getContext(), "login/loginWeb");
        intent.putExtra(TITLE_KEY, "");
        intent.putExtra(URL_KEY, H5Urls.OauthUrls.LOGIN_WEB_URL + "&isInstallWeChat=" +
                AppUtil.isWeChatInstalled(fragment.getContext()) + "&appVersion=" +
                AppUtil.getAppVersion(fragment.getContext()) + "&channel=" +
                SessionStore.getInstance().getChannel());
        intent.putExtra("isLogin", true);
        // Same as openLoginWeb, but the values come from the fragment's context and the result
        // goes to the fragment.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Deprecated
    public static void openWebLegacyAlt(Context activity, String title, String url) {
        // Forwards to openWebLegacy, so the title is dropped here too.
        openWebLegacy(activity, title, url);
    }
}
