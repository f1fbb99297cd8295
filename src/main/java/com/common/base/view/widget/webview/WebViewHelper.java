/*
 * Static helpers that build DZJWebView instances, hold one shared instance and seed cookies.
 * initSharedWebView must run before getSharedWebView returns anything but null;
 * destroySharedWebView destroys that instance but keeps the reference. initWebEnvironment clears
 * cookies and then calls syncWebCookies, which writes the same three cookies for the API base URL
 * and for a second host picked by the debug flag, then flushes them.
 */
package com.common.base.view.widget.webview;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.common.base.app.SessionStore;
import com.common.base.constant.ApiHostProvider;
import com.common.base.net.ApiConfig;
import com.galbetra.android.lib.config.LibConfig;

import javax.annotation.Nonnull;

public class WebViewHelper {
    public static final String webCacheDir = "/webcache";
    private static IWebView sharedWebView;

    public WebViewHelper() {
    }

    public static void initSharedWebView(Context context) {
        sharedWebView = newWebView(context);
    }

    public static IWebView newWebView(Context context) {
        return buildWebView(context);
    }

    public static void setWebCacheDir(Context context, String dirPath) {
        DZJWebView.syncCookies(context, dirPath);
    }

    public static void syncWebCookies(Context context) {
        // createInstance must come before CookieSyncManager.getInstance() at the end, which throws
        // otherwise.
        CookieSyncManager.createInstance(context);
        CookieManager instance = CookieManager.getInstance();
        instance.setAcceptCookie(true);
        String baseUrl = ApiConfig.getService().getBaseUrl();
        instance.setCookie(baseUrl, SessionStore.getInstance().getProvinceQuery());
        instance.setCookie(baseUrl, SessionStore.getInstance().getCompanyQuery());
        instance.setCookie(baseUrl, "isLocated=true");
        String device;

        if (LibConfig.isDebug) {
            device = ApiHostProvider.getDebugHost();
        } else {
            device = "https://admin.example";
        }

        instance.setCookie(device, SessionStore.getInstance().getProvinceQuery());
        instance.setCookie(device, SessionStore.getInstance().getCompanyQuery());
        instance.setCookie(device, "isLocated=true");
        CookieSyncManager.getInstance().sync();
    }

    public static void initWebEnvironment(Context context) {
        DZJWebView.clearCookies(context);
        syncWebCookies(context);
    }

    private static DZJWebView buildWebView(Context context) {
        // Uses the platform's webViewStyle attribute as the default style, found by name in system
        // resources; -1 is MATCH_PARENT for both dimensions.
        DZJWebView webView = new DZJWebView(context, null, Resources.getSystem().getIdentifier("webViewStyle", "attr", "android"));
        webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return webView;
    }

    @Nonnull
    public static IWebView getSharedWebView() {
        return sharedWebView;
    }

    public static void destroySharedWebView() {
        if (sharedWebView != null) {
            sharedWebView.destroy3();
        }

    }
}
