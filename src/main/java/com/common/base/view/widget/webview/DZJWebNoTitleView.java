/*
 * Hosts an IWebView inside a FrameLayout, with a top loading bar, a failure layout with
 * tap-to-retry, and a container that swaps in fullscreen video. Callers must call createWebView
 * before setBaseUrl or initView, which both throw otherwise, and must call initView before loading
 * so the layout and progress animator exist. The inner WebViewCallback receives the web view's
 * events: it drives the progress bar and the choice between content and failure layouts, swaps
 * fullscreen views, and forwards each event to the optional WebViewListener. The loadFailed,
 * progressActive, currentUrl and fullVideoView fields carry state between those callbacks and the
 * public methods.
 */
package com.common.base.view.widget.webview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.util.ProgressAnimator;
import com.common.base.util.webcontent.WebBridgeUtils;
import com.common.base.util.webcontent.WebResourceLoader;
import com.galbetra.android.lib.config.LibConfig;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ScreenUtils;

import java.util.Calendar;

/**
 * 支持 0.1 秒淡入的无标题WebView
 */

public class DZJWebNoTitleView extends FrameLayout {
    private View loadingView;
    private FrameLayout loadingContainer, webViewContainer;
    private TextView loadFailText;
    private LinearLayout loadFailLayout;
    private FrameLayout fullVideoContainer;
    private LinearLayout webViewLayout;

    private ProgressAnimator progressController;
    /**
     * 是否接管进度条
     */
    private boolean progressActive = true;

    /**
     * When true, showContent fades the web root in over 100 ms instead of showing it at once.
     */
    private boolean animateShow = false;
    /**
     * URL treated as the first page; canGoBackPage reports false once the current URL, with its _k
     * parameter removed, equals it.
     */
    private String rootUrl;

    private WebViewListener webListener;
    /**
     * A single instance is handed to the web view in initView and again in onResume, so events
     * always reach this view's state.
     */
    private WebViewCallback webCallback = new WebViewCallback();

    /**
     * Set by loadUrl, then overwritten by the callbacks whenever the web view reports a different
     * URL.
     */
    private String currentUrl;

    /**
     * Non-null exactly while a fullscreen custom view is shown; isFullScreen and both custom-view
     * callbacks test it.
     */
    private View fullVideoView;
    private long startTimeMillis = 0;
    /**
     * Given to the web view as its user agent and passed as the first argument of every
     * cached-resource lookup.
     */
    private String baseUrl;
    /**
     * Only consulted in interceptRequest; cached resources are offered only when this is true and
     * a listener is set.
     */
    private boolean interceptEnabled = true;
    private IWebView mIWebView;

    public DZJWebNoTitleView(Context context) {
        this(context, null);
    }

    public DZJWebNoTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DZJWebNoTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 如果是页面中多个web使用
     * 区别于 getSharedWebView 方式
     */
    public DZJWebNoTitleView createWebView(boolean newWebView) {
        // A new instance serves one of several web views on a page; otherwise the helper's shared
        // instance is reused, which attachWebView may take from another parent.
        if (newWebView) {
            this.mIWebView = WebViewHelper.newWebView(getContext());
        } else {
            this.mIWebView = WebViewHelper.getSharedWebView();
        }
        return this;
    }

    public IWebView getmIWebView() {
        return mIWebView;
    }

    public DZJWebNoTitleView setAnimateShow(boolean animateShow) {
        this.animateShow = animateShow;
        return this;
    }

    public DZJWebNoTitleView setInterceptEnabled(boolean interceptEnabled) {
        this.interceptEnabled = interceptEnabled;
        return this;
    }


    public DZJWebNoTitleView setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
        return this;
    }

    public DZJWebNoTitleView setBaseUrl(String baseUrl) {
        if (this.mIWebView == null) {
            throw new NullPointerException("must call createWebView first");
        }
        this.baseUrl = baseUrl;
        this.mIWebView.setUserAgent(this.baseUrl);
        return this;
    }

    public DZJWebNoTitleView setWebViewListener(WebViewListener webListener) {
        this.webListener = webListener;
        return this;
    }

    public DZJWebNoTitleView initView() {
        if (this.mIWebView == null) {
            throw new NullPointerException("must call createWebView first");
        }
        // Inflating with this as root adds the layout's children directly to this FrameLayout, so
        // the findViewById calls below resolve within it.
        LayoutInflater.from(getContext()).inflate(R.layout.common_layout_web_view_no_title, this);

        webViewContainer = findViewById(R.id.fl_webview);
        loadingView = findViewById(R.id.v_loading);
        loadingContainer = findViewById(R.id.fl_loading);
        loadFailText = findViewById(R.id.tv_load_fail);
        loadFailLayout = findViewById(R.id.ll_load_fail);
        fullVideoContainer = findViewById(R.id.fl_full_video);
        webViewLayout = findViewById(R.id.ll_full_webview);
        webRootLayout = findViewById(R.id.rl_web_view);

        // webRootLayout must be found before this call, since attachWebView adds the web view to
        // it.
        attachWebView();
        mIWebView.setWebViewCallBack(webCallback);
        loadFailText.setOnClickListener(this::onRetryClick);
        initProgressController();
        return this;
    }

    private void onRetryClick(View view) {
        // Cleared before reloading so the next completed load can show content again; the web root
        // stays hidden until showContent runs.
        loadFailed = false;
        if (mIWebView != null) {
            mIWebView.reload();
            progressController.reset();
            loadFailLayout.setVisibility(GONE);
        }
    }

    private View.OnClickListener clickListener;

    private RelativeLayout webRootLayout;

    public void attachWebView() {
        View webViewLocal = mIWebView.getWebView();
        // removeAllViews empties the whole previous parent, so with the shared web view this also
        // strips it from any other view that held it.
        if (webViewLocal.getParent() != null) {
            ViewGroup parentWeb = (ViewGroup) webViewLocal.getParent();
            parentWeb.removeAllViews();
        }
        webRootLayout.addView(webViewLocal);
        webViewLocal.requestFocusFromTouch();
    }

    private void initProgressController() {
        progressController = new ProgressAnimator();
        progressController.setProgressListener(this::updateLoadingWidth);
    }

    /**
     * 更新进度条UI
     */
    private void updateLoadingWidth(int progress) {
        if (this.loadingView == null) return;
        // Scales screen width by percent; for example a 1080 px screen at progress 40 gives 1080 *
        // 40 / 100 = 432 px.
        int loadWidth = ScreenUtils.getScreenWidth(getContext()) * progress / 100;
        ViewGroup.LayoutParams layoutParams = loadingView.getLayoutParams();
        layoutParams.width = loadWidth;
        loadingView.setLayoutParams(layoutParams);
    }

    public void loadUrl(String url) {
        LogUtil.debug("WebView --> set mCurrentUrl : " + url);
        // Recorded before loading so canGoBackPage has a value before any callback reports a URL.
        this.currentUrl = url;
        mIWebView.loadUrl(url);
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public String getWebUrl() {
        return mIWebView.getUrl();
    }

    public String getWebTitle() {
        return mIWebView.getTitle();
    }

    public void addJavascriptInterface(Object object, String name) {
        mIWebView.addJavascriptInterface(object, name);
    }

    public void requestPermissions(Activity activity, String methodName, String... params) {
        WebBridgeUtils.callJs(activity, mIWebView, methodName, params);
    }

    public boolean isPageLoaded() {
        return mIWebView.isPageLoaded();
    }

    public void onFileChooseResult(Uri[] uris) {
        mIWebView.onFileChooseResult(uris);
    }

    public void onResume() {
        if (mIWebView == null) return;

        mIWebView.onResume();
        // Reattaches when the root layout is empty, as happens after the shared web view was moved
        // to another parent.
        if (!hasWebView()) attachWebView();
        // Set again because the web view may have been given another view's callback while this
        // one was paused.
        mIWebView.setWebViewCallBack(webCallback);//恢复回调
    }

    public void onPause() {
        mIWebView.onPause();
        mIWebView.release();
    }

    public void clearContainers() {
        fullVideoContainer.removeAllViews();
        webViewContainer.removeAllViews();
    }

    public void onDestroy() {
        mIWebView.destroy3();
    }

    private boolean hasWebView() {
        return webRootLayout.getChildCount() != 0;
    }

    public void reload() {
        mIWebView.reload();
    }

    public boolean isFullScreen() {
        return fullVideoView != null;
    }

    public void exitFullScreen() {
        webCallback.onHideCustomView();
    }

    public boolean canGoBackPage() {
        String current = stripTokenParam(this.currentUrl);
        return mIWebView.canGoBack() && !TextUtils.equals(rootUrl, current);
    }

    private String stripTokenParam(String url) {
        try {
            if (url == null) return null;
            if (!url.contains("_k=")) return url;

            int paramIndex = url.indexOf("_k=");
            // Looks for the next parameter only after the token, so parameters before it are kept.
            int nextParam = url.indexOf("&", paramIndex);
            if (nextParam != -1) {
                // Drops the token and its trailing '&'; "a?x=1&_k=t&y=2" becomes "a?x=1&y=2".
                return url.substring(0, paramIndex) + url.substring(nextParam + 1);
            }
            // 去除最后一个参数
            return url.substring(0, paramIndex - 1);
        } catch (Exception e) {
            // ignored
            return url;
        }
    }

    public void goBack() {
        mIWebView.goBack();

        // Clearing the flag and showing the web view at once lets the previous page be seen
        // without waiting for a new progress event.
        loadFailed = false;
        if (loadFailLayout.getVisibility() == VISIBLE) {
            showWebView();
        }
    }

    private boolean loadFailed = false;

    /**
     * A reported error blocks showing content. Without this check, a later progress of 100 or
     * onLoadFinished would hide the failure layout. A retry click or goBack clears the flag.
     */
    private void showContent() {
        if (loadFailed) return;

        if (animateShow) {
            showWebViewAnimated();
        } else {
            showWebView();
        }
    }

    private void showLoadFail() {
        // Visibility is only written when it differs, here and in showWebView, so repeated error
        // callbacks cause no extra layout passes.
        if (loadFailLayout.getVisibility() != VISIBLE) {
            loadFailLayout.setVisibility(VISIBLE);
        }
        if (webRootLayout.getVisibility() != GONE) {
            webRootLayout.setVisibility(GONE);
        }
    }

    private void showWebView() {
        if (webRootLayout.getVisibility() != VISIBLE) {
            webRootLayout.setVisibility(VISIBLE);
        }
        if (loadFailLayout.getVisibility() != GONE) {
            loadFailLayout.setVisibility(GONE);
        }
    }

    private void onProgressChanged(int newProgress) {
        // Cleared after the first progress of 100 and never set back in this code, so later loads
        // neither move the bar nor show content here; onLoadFinished still calls showContent.
        if (progressActive) {
            // The animator moves toward this target and reports through updateLoadingWidth.
            progressController.addTarget(newProgress);
            if (newProgress == 100) {
                // Cancelled before hiding so no pending animation step resizes the bar afterwards.
                progressController.cancel();
                loadingContainer.setVisibility(GONE);
                showContent();
                progressActive = false;
            }
        }
    }

    private void showWebViewAnimated() {
        // Returning early when already visible means a second call cannot restart the fade from
        // alpha 0.
        if (webRootLayout.getVisibility() == VISIBLE) return;

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(webRootLayout, "alpha", 0f, 1f).setDuration(100);
        alphaAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible at start so the alpha ramp from 0 to 1 is actually drawn.
                if (webRootLayout.getVisibility() != VISIBLE) {
                    webRootLayout.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the failure layout once the fade ends, matching the non-animated path.
                showWebView();
            }
        });
        alphaAnim.start();
    }

    private void recordStartTime() {
        // Debug builds only; the stored time is the base that getTimeMillis subtracts from the
        // current time.
        if (!LibConfig.isDebug) return;

        startTimeMillis = Calendar.getInstance().getTimeInMillis();
    }

    private long getTimeMillis() {
        return Calendar.getInstance().getTimeInMillis() - startTimeMillis;
    }

    private void logTimeConsumed() {
        if (!LibConfig.isDebug) return;

        LogUtil.debug("WebView : time consuming " + getTimeMillis());
    }

    public class WebViewCallback implements WebViewListener {
        @Override
        public View getVideoLoadingView() {
            // An empty full-size container; the web view shows it while a video is loading.
            FrameLayout frameLayout = new FrameLayout(getContext());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view) {
            // A second request while already fullscreen makes the web view leave fullscreen
            // instead of stacking another view.
            if (fullVideoView != null) {
                mIWebView.exitFullscreen();
            } else {
                if (webListener != null) webListener.onShowCustomView(view);
                fullVideoContainer.setVisibility(VISIBLE);
                // Hiding the web layout and showing the video container gives the video the whole
                // view.
                webViewLayout.setVisibility(GONE);
                fullVideoContainer.addView(view);
                fullVideoView = view;
            }
        }

        @Override
        public void onHideCustomView() {
            // Returns at once when not fullscreen, so exitFullScreen called twice does nothing the
            // second time.
            if (fullVideoView == null) return;
            if (webListener != null) webListener.onHideCustomView();

            fullVideoView.setVisibility(GONE);
            fullVideoContainer.removeView(fullVideoView);
            fullVideoContainer.setVisibility(GONE);
            mIWebView.exitFullscreen();
            webViewLayout.setVisibility(VISIBLE);
            // Cleared last, after the web layout is visible again, so isFullScreen stays true
            // until the swap back is complete.
            fullVideoView = null;
        }

        @Override
        public void onPageFinished(String url) {
            if (webListener != null) webListener.onPageFinished(url);
        }

        @Override
        public boolean shouldOverrideUrl(String url, boolean redirectParam) {
            if (webListener != null) return webListener.shouldOverrideUrl(url, redirectParam);
            // With no listener every URL is reported as overridden.
            return true;
        }

        @Override
        public WebResourceData interceptRequest(String url) {
            // Cached data is offered only when a listener exists and interception is enabled;
            // otherwise null is returned.
            if (webListener != null && interceptEnabled)
                return WebResourceLoader.loadCachedResource(baseUrl, url);
            return null;
        }

        @Override
        public void onLoadFinished() {
            showContent();
        }

        @Override
        public void onReceivedError(int errorCode, String description, String failingUrl) {
            // The flag set next keeps later progress or finish events from replacing this layout
            // with content.
            showLoadFail();
            loadFailed = true;
        }

        @Override
        public boolean onJsAlert(String url, String message, JsResult result) {
            // With no listener, the alert is confirmed and reported as handled.
            if (webListener != null) return webListener.onJsAlert(url, message, result);
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(String url, int newProgress) {
            // Updates the bar first, then adopts the reported URL so canGoBackPage compares
            // against the page actually shown.
            DZJWebNoTitleView.this.onProgressChanged(newProgress);
            if (!TextUtils.equals(url,currentUrl)){
                LogUtil.debug("WebView --> webOnProgressChanged : ");
                LogUtil.debug("WebView --> current : " + currentUrl);
                LogUtil.debug("WebView --> new : " + url);
                currentUrl = url;
            }
            if (webListener != null) webListener.onProgressChanged(url, newProgress);
        }

        @Override
        public void onReceivedTitle(String url, String title) {
            if (!TextUtils.equals(url,currentUrl)) {
                LogUtil.debug("WebView --> webOnReceivedTitle : ");
                LogUtil.debug("WebView --> now : " + currentUrl);
                LogUtil.debug("WebView --> new : " + url);
                currentUrl = url;
            }

            // Empty or null titles are not passed to the listener, though currentUrl is still
            // updated above.
            if (!TextUtils.isEmpty(title)) {
                if (webListener != null) webListener.onReceivedTitle(url, title);
            }

        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Forwarded only; with no listener the download request is dropped here.
            if (webListener != null)
                webListener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        }
    }
}
