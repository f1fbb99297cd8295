/*
 * Wraps the platform WebView as an IWebView, configuring settings and client objects and
 * forwarding page events to a single WebViewListener. setUserAgent must run before loading,
 * because it installs the inner ChromeClient and WebClient that route progress, titles, alerts,
 * full-screen video, file choosing, resource interception and errors to the listener. The listener
 * is held in callBack, and every forward checks it for null, so release() silences all callbacks.
 * Pending file-chooser and custom-view callbacks are shared fields that the inner clients set and
 * the public methods complete later. Static helpers rewrite the cookie store from the current
 * session.
 */
package com.common.base.view.widget.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.app.WhiteListCache;
import com.common.base.constant.ApiHostProvider;
import com.common.base.util.session.UserInfoManager;
import com.galbetra.android.lib.config.DebugConfig;
import com.galbetra.android.lib.util.AppUtil;
import com.galbetra.android.lib.util.DeviceUtil;
import com.galbetra.android.lib.util.LogUtil;

public class DZJWebView extends WebView implements IWebView {

    /**
     * Guards the one-time setup in setUserAgent so that repeated calls do not rebuild the settings
     * or append the user-agent suffix a second time.
     */
    private boolean initialized = false;
    private ChromeClient chromeClient;
    /**
     * Single-Uri file chooser callback, used by onFileChooseResult only when no array callback is
     * pending; it is cleared after one delivery.
     */
    private ValueCallback<Uri> filePathCallback;

    private WebClient webClient;
    /**
     * Array file chooser callback stored by onShowFileChooser and answered once by
     * onFileChooseResult; its presence is also what isPageLoaded reports.
     */
    private ValueCallback<Uri[]> filePathsCallback;
    /**
     * Receiver of all forwarded events; null means events fall back to default WebView behaviour
     * or are dropped.
     */
    private WebViewListener callBack;
    /**
     * Callback from the most recent onShowCustomView, kept so that exitFullscreen can ask the
     * platform to leave full-screen video.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    public DZJWebView(Context context) {
        this(context, null);
    }

    public DZJWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DZJWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Applies the debugging flag on every call, but the rest only on the first, so the user-agent
     * suffix records the login state at that moment. For a version name of 2.1 and code 21 while
     * logged in, the suffix is the marker text, then 2.1_21_isLogin_. A non-empty dbSavePath also
     * enables the database and app cache under that directory.
     */
    @Override
    public void setUserAgent(String dbSavePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setWebContentsDebuggingEnabled(DebugConfig.isDebug);
        }

        // Returning here also skips client installation, so clients replaced later by
        // setWebChromeClient are not overwritten by a second call.
        if (initialized) return;
        initialized = true;
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings s = getSettings();

        //---------------
        // settings
        s.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // enable file access
        s.setAllowFileAccess(true);

        // enable js
        s.setJavaScriptEnabled(true);

        // do not save password
        s.setSavePassword(false);

        //支持缓存
        s.setCacheMode(WebSettings.LOAD_DEFAULT);
        s.setDomStorageEnabled(true);

        // support zoom
        s.setSupportZoom(true);
        s.setBuiltInZoomControls(true);
        s.setDisplayZoomControls(false);

        // enable database
        s.setDatabaseEnabled(true);

        //使用html5中的<meta name="viewport">
        s.setUseWideViewPort(true);

        s.setLoadWithOverviewMode(true);
        //自动加载图片
        s.setLoadsImagesAutomatically(true);
        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //-------如果传入了存储路径则设置数据库和缓存路径-----------
        if (!TextUtils.isEmpty(dbSavePath)) {
            s.setDatabasePath(dbSavePath);
            s.setAppCacheEnabled(true);
            s.setAppCachePath(dbSavePath);
        }
        //添加自定义标识

        String ua = new StringBuilder().append(s.getUserAgentString())
                .append("_DoctorCloud_Wireless_App_Customization_nx_").append(AppUtil.getVersionName(getContext()))
                .append("_").append(AppUtil.getVersionCode(getContext()))
                .append(SessionStore.getInstance().isLoggedIn() ? "_isLogin_" : "").toString();
        s.setUserAgentString(ua);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            s.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Clients are created lazily and reused, so the same instances stay attached across setup.
        if (chromeClient == null)
            chromeClient = new ChromeClient();
        if (webClient == null)
            webClient = new WebClient();
        setWebChromeClient(chromeClient);
        setWebViewClient(webClient);
        // Downloads are not handled by the view itself; they go to the listener through
        // onDownloadStart, or are ignored when no listener is set.
        setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> onDownloadStart(url, userAgent,
                contentDisposition, mimetype, contentLength));
    }

    private void onDownloadStart(String url, String userAgent,
                                  String contentDisposition, String mimetype,
                                  long contentLength) {
        if (callBack != null) {
            callBack.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        }
    }

    @Override
    public void setWebViewCallBack(WebViewListener callBack) {
        this.callBack = callBack;
    }

    /**
     * Only drops the listener; the view and its clients remain usable and simply stop forwarding
     * events.
     */
    @Override
    public void release() {
        callBack = null;
    }

    @Override
    public void restoreState2(Bundle bundle) {
        this.restoreState(bundle);
    }

    @Override
    public void saveState2(Bundle bundle) {
        this.saveState(bundle);
    }

    /**
     * resumeTimers and pauseTimers act on all WebViews in the process, not only this one, so
     * pausing one instance also pauses JavaScript timers in the others.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.resumeTimers();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.pauseTimers();
    }

    /**
     * Teardown order: stop the load, drop child views, detach both clients so no further events
     * reach the listener, load a blank page, then destroy. After this the view must not be used
     * again.
     */
    @Override
    public void destroy3() {
        this.stopLoading();
        this.removeAllViews();
        this.setWebChromeClient(null);
        this.setWebViewClient(null);
        this.loadUrl("about:blank");
        //销毁WebView
        this.destroy();
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        LogUtil.d("DZJWebView --> loadUrl " + url + " -----------------");
    }

    @Override
    public void reload() {
        super.reload();
    }

    @Override
    public boolean canGoBack() {
        return super.canGoBack();
    }

    @Override
    public void goBack() {
        super.goBack();
    }

    /**
     * Completes full-screen exit only when both a listener and a stored custom-view callback
     * exist; otherwise the call does nothing.
     */
    @Override
    public void exitFullscreen() {
        if (callBack != null && customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
    }

    /**
     * Routes the chosen files to whichever callback is pending. The array callback receives uriArr
     * as given, including null for a cancelled choice. The single-Uri callback gets the first
     * element, so [a, b] yields a and an empty or null array yields null. Each callback is cleared
     * after use so it is answered only once.
     */
    @Override
    public void onFileChooseResult(Uri[] uriArr) {
        if (isPageLoaded()) {
            filePathsCallback.onReceiveValue(uriArr);
            filePathsCallback = null;
        } else if (filePathCallback != null) {
            Uri uri = uriArr != null && uriArr.length > 0 ? uriArr[0]
                    : null;
            filePathCallback.onReceiveValue(uri);
            filePathCallback = null;
        }
    }

    /**
     * True exactly while an array file chooser request is waiting for onFileChooseResult.
     */
    @Override
    public boolean isPageLoaded() {
        return filePathsCallback != null;
    }

    @Override
    public String getUrl() {
        return super.getUrl();
    }

    @Override
    public String getTitle() {
        return super.getTitle();
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
    }

    /**
     * 设置Cookies
     *
     * @param context
     * @param url
     */
    public static void syncCookies(Context context, String url) {
        //创建Cookie管理器
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        //设置Cookie
        cookieManager.setAcceptCookie(true);
        // Removing everything first means cookies from a previous session or user cannot survive
        // alongside the new values.
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        cookieManager.setCookie(url, "dzj_token=" + SessionStore.getInstance().getToken());
        cookieManager.setCookie(url, "run-as-user-token=" + SessionStore.getInstance().getRunAsToken());
        cookieManager.setCookie(url, "deviceId=" + DeviceUtil.getDeviceId());
        cookieManager.setCookie(url, "user_role=" + UserInfoManager.getInstance().getRoles());
        // The province and company queries are passed as complete cookie strings, so their getters
        // must return name=value text.
        cookieManager.setCookie(url, SessionStore.getInstance().getProvinceQuery());
        cookieManager.setCookie(url, SessionStore.getInstance().getCompanyQuery());
        cookieManager.setCookie(url, "isLocated=true");
        // Debug builds target the configurable API host; release builds use one fixed portal host.
        final String[] domains = DebugConfig.isDebug ?
                new String[]{ApiHostProvider.getHost()} :
                new String[]{"https://portal.example"};
        for (String domain : domains) {
            cookieManager.setCookie(domain, "dzj_token=" + SessionStore.getInstance().getToken());
            cookieManager.setCookie(domain, "run-as-user-token=" + SessionStore.getInstance().getRunAsToken());
            cookieManager.setCookie(domain, "deviceId=" + DeviceUtil.getDeviceId());
            cookieManager.setCookie(domain, "user_role=" + UserInfoManager.getInstance().getRoles());
            cookieManager.setCookie(domain, SessionStore.getInstance().getProvinceQuery());
            cookieManager.setCookie(domain, SessionStore.getInstance().getCompanyQuery());
            cookieManager.setCookie(domain, "isLocated=true");
        }
        // Flushes the cookie changes so that requests issued right after this call carry them.
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 清除Cookies
     *
     * @param context
     */
    public static void clearCookies(Context context) {
        //创建Cookie管理器
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        //设置Cookie
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void clearHistory() {
        super.clearHistory();
    }

    @Override
    public View getWebView() {
        return this;
    }

    /**
     * Forwards page-level browser events to the listener and falls back to the platform defaults
     * where a result is required.
     */
    private class ChromeClient extends WebChromeClient {
        private Bitmap defaultPoster;

        @Override
        public Bitmap getDefaultVideoPoster() {
            // Decoded once and cached for the life of this client, so repeated video poster
            // requests reuse one bitmap.
            if (defaultPoster == null) {
                defaultPoster = BitmapFactory.decodeResource(
                        getResources(), R.drawable.common_ic_empty);
            }
            return defaultPoster;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (callBack != null) {
                callBack.onProgressChanged(view.getUrl(), newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (callBack != null) {
                callBack.onReceivedTitle(view.getUrl(), title);
            }
        }

        /**
         * With a listener, its return value decides whether the alert is handled there; without
         * one, the platform default applies.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (callBack != null) {
                return callBack.onJsAlert(url, message, result);
            } else {
                return super.onJsAlert(view, url, message, result);
            }
        }

        @Override
        public View getVideoLoadingProgressView() {
            if (callBack != null) {
                callBack.getVideoLoadingView();
            }
            return callBack != null ? callBack.getVideoLoadingView() : null;
        }

        /**
         * Stores the platform callback before notifying the listener so that exitFullscreen can
         * complete the exit later.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            customViewCallback = callback;
            if (callBack != null) {
                callBack.onShowCustomView(view);
            }
        }

        @Override
        public void onHideCustomView() {
            if (callBack != null) {
                callBack.onHideCustomView();
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            filePathsCallback = filePathCallback;
            if (callBack != null) {
                String type = "*/*";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                        && fileChooserParams != null
                        && fileChooserParams.getAcceptTypes() != null
                        && fileChooserParams.getAcceptTypes().length > 0
                        && !TextUtils.isEmpty(fileChooserParams.getAcceptTypes()[0])) {
                    type = fileChooserParams.getAcceptTypes()[0];
                }
                callBack.onPageFinished(type);
            }
            return true;
        }

        /**
         * Asks the user with a dialog; cancel denies and confirm grants location for the origin,
         * and neither answer is remembered.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            new AlertDialog.Builder(getContext())
                    .setMessage(getContext().getString(R.string.web_location_ask, origin))
                    .setNegativeButton(R.string.common_cancel, (dialog, which) -> callback.invoke(origin, false, false))
                    .setPositiveButton(R.string.common_confirm, (dialog, which) -> callback.invoke(origin, true, false))
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    /**
     * Handles navigation, resource interception, page completion and load errors, and reports them
     * to the listener.
     */
    private class WebClient extends WebViewClient {

        /**
         * hitTestResult has a known type when the view can classify the element that was last
         * touched, and that flag goes to the listener. With no listener this returns false, so the
         * WebView loads the URL itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.d("WebView --> shouldOverrideUrlLoading " + url);
            boolean isHitTestResult = false;
            HitTestResult hitTestResult = view.getHitTestResult();
            if (hitTestResult != null && hitTestResult.getType() != HitTestResult.UNKNOWN_TYPE) {
                isHitTestResult = true;
            }
            return callBack != null && callBack.shouldOverrideUrl(url, isHitTestResult);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        /**
         * 早期 API会走到这里
         *
         * @param view
         * @param url
         * @return
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse response = null;
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            boolean intercept = WhiteListCache.isInWhiteList(host);
            if (!intercept) {
                WebResourceResponse resource = super.shouldInterceptRequest(view, url);
                return resource;
            } else {
                if (callBack != null) {
                    WebResourceData webResourceData = callBack.interceptRequest(url);
                    if (webResourceData != null)
                        response = new WebResourceResponse(webResourceData.mimeType, webResourceData.encoding, webResourceData.data);
                }
                return response;
            }
        }

        /**
         * API21开始会走到这里
         *
         * @param view
         * @return
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return shouldInterceptRequest(view, request.getUrl().toString());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtil.d("WebView --> onLoadResource " + url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (callBack != null) {
                callBack.onLoadFinished();
            }
        }

        /**
         * Every TLS certificate error cancels the load; the listener is not told, and nothing is
         * proceeded.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        /**
         * From API 23 the request-based overload reports errors, so this one returns early there
         * to avoid reporting the same failure twice.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // API  < 23 时候onReceivedError被调用，API >= 23 时候 onReceivedError(@NonNull WebView view, @NonNull WebResourceRequest request, @NonNull WebResourceError error)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            reportError(view, errorCode, description, failingUrl);
        }

        /**
         * Reports only main-frame failures; errors in subresources such as images or scripts are
         * ignored. errorCode stays -1 and description null when no error object is given.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {
                int errorCode = -1;
                String description = null;
                if (error != null) {
                    errorCode = error.getErrorCode();
                    if (error.getDescription() != null) {
                        description = error.getDescription().toString();
                    }
                }
                String url = null;
                if (request.getUrl() != null) {
                    url = request.getUrl().getPath();

                }
                LogUtil.e("onReceivedError M url::" + url + "::errorCode::" + errorCode + "::description::" + description);
                reportError(view, errorCode, description, url);
            }
        }

        /**
         * Common sink for both onReceivedError overloads, dropping the report when no listener is
         * set.
         */
        private void reportError(WebView view, int errorCode, String description, String url) {
            if (callBack != null) {
                callBack.onReceivedError(errorCode, description, url);
            }
        }

    }
}
