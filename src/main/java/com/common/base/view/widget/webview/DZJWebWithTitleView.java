/*
 * Hosts an IWebView below a header bar inside a FrameLayout, adding a loading bar, a reload panel
 * shown on errors and a layer for fullscreen video. Setup is chained: setCreateWebView must run
 * before setBaseUrl and inflateView, which both throw NullPointerException otherwise, and a title
 * or header click set earlier is applied when inflateView builds the layout. inflateView registers
 * the inner WebCallbackDelegate as the web view's callback. The delegate moves the loading bar,
 * switches between content, failure panel and video, keeps currentUrl and the title in step with
 * the page, and passes events on to an optional WebViewListener. The flags loadFailed and
 * progressEnabled are shared by the delegate and the public methods, and they decide when the page
 * content is revealed.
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
import com.common.base.view.widget.XItemHeadLayout;
import com.galbetra.android.lib.config.LibConfig;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ScreenUtils;

import java.util.Calendar;

public class DZJWebWithTitleView extends FrameLayout {
    /**
     * Cleared the first time progress reaches 100 and never set back in this class, so only the
     * first load drives the loading bar and the reveal in updateProgress.
     */
    private boolean progressEnabled = true;
    private boolean hideHead = false;
    /**
     * Set by onReceivedError and cleared by onReloadClick and goBack; while true,
     * showLoadedContent leaves the failure panel in place.
     */
    private boolean loadFailed = false;
    private boolean urlInterceptEnabled = true;
    /**
     * Start of in-page history: canGoBackInPage answers false once currentUrl, minus its "_k="
     * parameter, equals this.
     */
    private String rootUrl;
    /**
     * Set by loadUrl and setCurrentUrl, and overwritten by the delegate whenever a progress or
     * title report carries a different URL, so it tracks the URL the web view last reported.
     */
    private String currentUrl;
    private String title;
    /**
     * Handed to the web view as its user agent and used as the base for cached resources in
     * interceptRequest.
     */
    private String baseUrl;
    private XItemHeadLayout headLayout;
    private FrameLayout webContainer;
    private View loadingView;
    private FrameLayout loadingLayout;
    private TextView loadFailText;
    private LinearLayout loadFailLayout;
    private FrameLayout fullVideoLayout;
    private LinearLayout fullWebLayout;
    private RelativeLayout webViewLayout;
    /**
     * Non-null exactly while a custom view from onShowCustomView sits in fullVideoLayout.
     */
    private View fullVideoView;
    private IWebView webView;
    private ProgressAnimator loadingHelper;
    private OnClickListener headClickListener;
    private int loadProgress;
    private WebViewListener webViewListener;
    /**
     * One delegate per view; the same instance is registered in inflateView and again in onResume.
     */
    private WebCallbackDelegate webCallback = new WebCallbackDelegate();
    /**
     * Only set in debug builds by recordStartTime; getTimeMillis measures from it.
     */
    private long startTime = 0L;

    public DZJWebWithTitleView(Context context) {
        this(context, null);
    }

    public DZJWebWithTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DZJWebWithTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * True gives this view its own web view; false reuses WebViewHelper's shared one, which is
     * null unless initSharedWebView ran. Must precede setBaseUrl and inflateView.
     */
    public DZJWebWithTitleView setCreateWebView(boolean createWebView) {
        if (createWebView) {
            this.webView = WebViewHelper.newWebView(this.getContext());
        } else {
            this.webView = WebViewHelper.getSharedWebView();
        }
        return this;
    }

    public IWebView getmIWebView() {
        return webView;
    }

    public DZJWebWithTitleView setHideHead(boolean hide) {
        this.hideHead = hide;
        return this;
    }

    public DZJWebWithTitleView setUrlInterceptEnabled(boolean urlInterceptEnabled) {
        this.urlInterceptEnabled = urlInterceptEnabled;
        return this;
    }

    public DZJWebWithTitleView setRootUrl(String url) {
        this.rootUrl = url;
        return this;
    }

    /**
     * Before inflateView only the field is stored; inflateView then copies it to the header.
     */
    public DZJWebWithTitleView setTitle(String title) {
        this.title = title;
        if (this.headLayout != null) {
            this.headLayout.setTitle(this.title);
        }

        return this;
    }

    public DZJWebWithTitleView setHeadClickListener(OnClickListener headClickListener) {
        this.headClickListener = headClickListener;
        if (this.headLayout != null) {
            this.headLayout.setLeftIconClick(0, this.headClickListener);
        }

        return this;
    }

    public DZJWebWithTitleView setBaseUrl(String baseUrl) {
        if (this.webView == null) {
            throw new NullPointerException("must call createWebView first");
        } else {
            this.baseUrl = baseUrl;
            this.webView.setUserAgent(this.baseUrl);
            return this;
        }
    }

    public DZJWebWithTitleView setWebViewListener(WebViewListener webViewListener) {
        this.webViewListener = webViewListener;
        return this;
    }

    public DZJWebWithTitleView inflateView() {
        if (this.webView == null) {
            throw new NullPointerException("must call createWebView first");
        } else {
            // Inflating with this as root adds the layout's views directly into this FrameLayout,
            // so the findViewById calls below search that inflated tree.
            LayoutInflater.from(this.getContext()).inflate(R.layout.common_layout_web_view_with_title, this);
            this.headLayout = this.findViewById(R.id.xi_head);
            this.webContainer = this.findViewById(R.id.fl_webview);
            this.loadingView = this.findViewById(R.id.v_loading);
            this.loadingLayout = this.findViewById(R.id.fl_loading);
            this.loadFailText = this.findViewById(R.id.tv_load_fail);
            this.loadFailLayout = this.findViewById(R.id.ll_load_fail);
            this.fullVideoLayout = this.findViewById(R.id.fl_full_video);
            this.fullWebLayout = this.findViewById(R.id.ll_full_webview);
            this.webViewLayout = this.findViewById(R.id.rl_web_view);
            // The web view goes into webViewLayout before the header and callback are set up; a
            // web view already placed elsewhere is taken out of its old parent first.
            this.attachWebView();
            // Hiding the header also makes showLoadedContent fade the content in rather than show
            // it at once.
            if (this.hideHead) {
                this.headLayout.setVisibility(View.GONE);
            }

            this.headLayout.setTitle(this.title);
            this.headLayout.setLeftIconClick(0, this.headClickListener);
            // From here on, page events reach webCallback rather than webViewListener directly.
            this.webView.setWebViewCallBack(this.webCallback);
            this.loadFailText.setOnClickListener((v) -> {
                this.onReloadClick(v);
            });
            this.initLoadingHelper();
            return this;
        }
    }

    /**
     * Clears loadFailed before reloading so the reload's completion can reveal the page again; the
     * header shows a blank title until onReceivedTitle delivers a new one.
     */
    private void onReloadClick(View v) {
        this.loadFailed = false;
        if (this.webView != null) {
            this.webView.reload();
            this.loadingHelper.reset();
            this.headLayout.setTitle(" ");
            this.loadFailLayout.setVisibility(View.GONE);
        }

    }

    public void attachWebView() {
        View view = this.webView.getWebView();
        // A View can have only one parent, and addView throws IllegalStateException if it already
        // has one, so the old parent is emptied first; with the shared web view that parent may
        // belong to another instance of this view. removeAllViews drops every child of that
        // parent, not just the web view.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeAllViews();
        }

        this.webViewLayout.addView(view);
        view.requestFocusFromTouch();
    }

    private void initLoadingHelper() {
        this.loadingHelper = new ProgressAnimator();
        this.loadingHelper.setProgressListener((progress) -> {
            this.applyLoadingWidth(progress);
        });
    }

    /**
     * width is a percentage of the screen width, not pixels: on a 1080 px screen 40 gives 1080 *
     * 40 / 100 = 432 px. Multiplying before dividing keeps integer precision; a null loadingView
     * (before inflateView) makes this a no-op.
     */
    private void applyLoadingWidth(int width) {
        if (this.loadingView != null) {
            int measuredWidth = ScreenUtils.getScreenWidth(this.getContext()) * width / 100;
            ViewGroup.LayoutParams params = this.loadingView.getLayoutParams();
            params.width = measuredWidth;
            this.loadingView.setLayoutParams(params);
        }
    }

    /**
     * This and the header methods below do nothing until inflateView has created headLayout.
     */
    public void setRightLayout(View view) {
        if (this.headLayout != null) {
            this.headLayout.setRightLayout(view);
        }

    }

    public void setRightLayoutShow(boolean show) {
        if (this.headLayout != null) {
            this.headLayout.setRightLayoutShow(show);
        }

    }

    public void addHeadTextAction(String text, OnClickListener listener) {
        if (this.headLayout != null) {
            this.headLayout.setRightTextClick(text, listener);
        }

    }

    public void addHeadAction(String text, OnClickListener listener, int id, String url) {
        if (this.headLayout != null) {
            this.headLayout.setRightTextWithBadge(text, listener, id, url);
        }

    }

    public void addHeadIcon(Integer resId, OnClickListener listener) {
        if (this.headLayout != null) {
            this.headLayout.setRightIconClick(resId, listener);
        }

    }

    /**
     * currentUrl is updated before loading so callbacks from this load compare against the new
     * address.
     */
    public void loadUrl(String url) {
        LogUtil.debug("WebView --> set mCurrentUrl : " + url);
        this.currentUrl = url;
        this.webView.loadUrl(url);
    }

    public String getCurrentUrl() {
        return this.currentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    /**
     * Reads the URL from the web view itself, which can differ from a value given to
     * setCurrentUrl.
     */
    public String getWebUrl() {
        return this.webView.getUrl();
    }

    public String getWebTitle() {
        return this.webView.getTitle();
    }

    public void addJavascriptInterface(Object object, String name) {
        this.webView.addJavascriptInterface(object, name);
    }

    /**
     * Passes name and args on to WebBridgeUtils.callJs together with this view's web view.
     */
    public void syncCookies(Activity activity, String name, String... args) {
        WebBridgeUtils.callJs(activity, this.webView, name, args);
    }

    public boolean isWebAlive() {
        return this.webView.isPageLoaded();
    }

    public void setFileChooserResult(Uri[] result) {
        this.webView.onFileChooseResult(result);
    }

    /**
     * A shared web view may have been moved to another host and given that host's callback while
     * this one was paused, so it is re-attached when webViewLayout is empty and webCallback is
     * registered again.
     */
    public void onResume() {
        if (this.webView != null) {
            this.webView.onResume();
            if (!this.isWebViewAttached()) {
                this.attachWebView();
            }

            this.webView.setWebViewCallBack(this.webCallback);
        }

    }

    public void onPause() {
        this.webView.onPause();
        this.webView.release();
    }

    public void clearViews() {
        this.fullVideoLayout.removeAllViews();
        this.webContainer.removeAllViews();
    }

    public void destroyWebView() {
        this.webView.destroy3();
    }

    /**
     * Any child counts; attachWebView is the only place this class adds to webViewLayout.
     */
    private boolean isWebViewAttached() {
        return this.webViewLayout.getChildCount() != 0;
    }

    public void reloadPage() {
        this.webView.reload();
    }

    public boolean isFullVideoShowing() {
        return this.fullVideoView != null;
    }

    /**
     * Routed through the delegate so the listener is told and the layouts are restored; does
     * nothing when no video is showing.
     */
    public void hideFullVideo() {
        this.webCallback.onHideCustomView();
    }

    public boolean canGoBackInPage() {
        String noK = this.removeKeyParam(this.currentUrl);
        return this.webView.canGoBack() && !TextUtils.equals(this.rootUrl, noK);
    }

    // Strips the "_k=" parameter from the url; returns the url unchanged on failure.
    private String removeKeyParam(String currentUrl) {
        // current keeps the input so a URL without "_k=" comes back unchanged; null returns null.
        // Only the first "_k=" is handled.
        String current = currentUrl;

        try {
            if (currentUrl == null) {
                return null;
            }

            if (currentUrl.contains("_k=")) {
                int k_index = currentUrl.indexOf("_k=");
                int and_index = currentUrl.indexOf("&", k_index);
                if (and_index != -1) {
                    k_index = currentUrl.indexOf("_k=");
                    String start = currentUrl.substring(0, k_index);
                    String end = currentUrl.substring(and_index + 1);
                    return start + end;
                }

                k_index = currentUrl.indexOf("_k=");
                currentUrl = currentUrl.substring(0, k_index - 1);
                return currentUrl;
            }
        } catch (Exception e) {
            // A URL starting with "_k=" makes k_index - 1 negative; substring throws and the URL
            // is returned as given.
            return currentUrl;
        }

        return current;
    }

    /**
     * Clears loadFailed and, if the failure panel is up, switches straight back to the content
     * without waiting for a load callback.
     */
    public void goBack() {
        this.webView.goBack();
        this.loadFailed = false;
        if (this.loadFailLayout.getVisibility() == View.VISIBLE) {
            this.showWebContent();
        }

    }

    /**
     * Does nothing after an error until a reload or goBack clears loadFailed. With the header
     * hidden, the content fades in instead of appearing at once.
     */
    private void showLoadedContent() {
        if (!this.loadFailed) {
            if (this.hideHead) {
                this.fadeInWebContent();
            } else {
                this.showWebContent();
            }
        }

    }

    /**
     * showLoadFail and showWebContent keep the failure panel and webViewLayout mutually exclusive;
     * the checks skip setVisibility when the state already matches.
     */
    private void showLoadFail() {
        if (this.loadFailLayout.getVisibility() != View.VISIBLE) {
            this.loadFailLayout.setVisibility(View.VISIBLE);
        }

        if (this.webViewLayout.getVisibility() != View.GONE) {
            this.webViewLayout.setVisibility(View.GONE);
        }

    }

    private void showWebContent() {
        if (this.webViewLayout.getVisibility() != View.VISIBLE) {
            this.webViewLayout.setVisibility(View.VISIBLE);
        }

        if (this.loadFailLayout.getVisibility() != View.GONE) {
            this.loadFailLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Values under 100 only move the animator's target; exactly 100 stops the animator, hides the
     * bar, reveals the content and turns progress handling off.
     */
    private void updateProgress(int progress) {
        if (this.progressEnabled) {
            this.loadingHelper.addTarget(progress);
            if (progress == 100) {
                this.loadingHelper.cancel();
                this.loadingLayout.setVisibility(View.GONE);

                this.showLoadedContent();
                this.progressEnabled = false;
            }

        }
    }

    /**
     * Only runs when the content is hidden: alpha goes from 0 to 1 over 100 ms, the layout becomes
     * visible as the animation starts, and showWebContent at the end hides the failure panel.
     * Already visible content is left as is.
     */
    private void fadeInWebContent() {
        if (this.webViewLayout.getVisibility() != View.VISIBLE) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.webViewLayout, "alpha", new float[]{0.0F, 1.0F});
            animator.setDuration(100L);
            animator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationStart(Animator animation) {
                    if (DZJWebWithTitleView.this.webViewLayout.getVisibility() != View.VISIBLE) {
                        DZJWebWithTitleView.this.webViewLayout.setVisibility(View.VISIBLE);
                    }

                }

                public void onAnimationEnd(Animator animation) {
                    DZJWebWithTitleView.this.showWebContent();
                }
            });
            animator.start();
        }

    }

    private void recordStartTime() {
        if (LibConfig.isDebug) {
            this.startTime = Calendar.getInstance().getTimeInMillis();
        }

    }

    private long getTimeMillis() {
        return Calendar.getInstance().getTimeInMillis() - this.startTime;
    }

    private void logElapsedTime() {
        if (LibConfig.isDebug) {
            LogUtil.debug("WebView : time consuming " + this.getTimeMillis());
        }

    }

    /**
     * Registered on the web view, it updates this view first, then forwards to webViewListener
     * when one is set. onLoadFinished and onReceivedError are handled here and never forwarded.
     */
    public class WebCallbackDelegate implements WebViewListener {
        public WebCallbackDelegate() {
        }

        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            if (DZJWebWithTitleView.this.webViewListener != null) {
                DZJWebWithTitleView.this.webViewListener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
            }

        }

        /**
         * updateProgress runs before currentUrl is adopted from the report, and the listener hears
         * of it last.
         */
        public void onProgressChanged(String url, int progress) {
            DZJWebWithTitleView.this.updateProgress(progress);
            if (!TextUtils.equals(url, DZJWebWithTitleView.this.currentUrl)) {
                LogUtil.debug("WebView --> webOnProgressChanged : ");
                LogUtil.debug("WebView --> current : " + DZJWebWithTitleView.this.currentUrl);
                LogUtil.debug("WebView --> new : " + url);
                DZJWebWithTitleView.this.currentUrl = url;
            }

            if (DZJWebWithTitleView.this.webViewListener != null) {
                DZJWebWithTitleView.this.webViewListener.onProgressChanged(url, progress);
            }

        }

        public void onReceivedTitle(String url, String title) {
            if (!TextUtils.equals(url, DZJWebWithTitleView.this.currentUrl)) {
                LogUtil.debug("WebView --> webOnReceivedTitle : ");
                LogUtil.debug("WebView --> now : " + DZJWebWithTitleView.this.currentUrl);
                LogUtil.debug("WebView --> new : " + url);
                DZJWebWithTitleView.this.currentUrl = url;
            }

            if (!TextUtils.isEmpty(title)) {
                DZJWebWithTitleView.this.title = title;
                if (DZJWebWithTitleView.this.currentUrl != null && !DZJWebWithTitleView.this.currentUrl.contains(DZJWebWithTitleView.this.title)) {
                    DZJWebWithTitleView.this.setTitle(DZJWebWithTitleView.this.title);
                }

                if (DZJWebWithTitleView.this.webViewListener != null) {
                    DZJWebWithTitleView.this.webViewListener.onReceivedTitle(url, title);
                }

            }
        }

        /**
         * Always a blank full-size FrameLayout (-1 is MATCH_PARENT); webViewListener's
         * getVideoLoadingView is never consulted.
         */
        public View getVideoLoadingView() {
            View layout = new FrameLayout(DZJWebWithTitleView.this.getContext());
            layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            return layout;
        }

        /**
         * A second request while a video is showing does not replace it; the web view is told to
         * leave fullscreen instead. Otherwise the listener hears first, then the page area is
         * hidden and the video takes its place.
         */
        public void onShowCustomView(View videView) {
            if (DZJWebWithTitleView.this.fullVideoView != null) {
                DZJWebWithTitleView.this.webView.exitFullscreen();
            } else {
                if (DZJWebWithTitleView.this.webViewListener != null) {
                    DZJWebWithTitleView.this.webViewListener.onShowCustomView(videView);
                }

                DZJWebWithTitleView.this.fullVideoLayout.setVisibility(View.VISIBLE);
                DZJWebWithTitleView.this.fullWebLayout.setVisibility(View.GONE);
                DZJWebWithTitleView.this.fullVideoLayout.addView(videView);
                DZJWebWithTitleView.this.fullVideoView = videView;
            }
        }

        /**
         * Undoes onShowCustomView in reverse and clears fullVideoView so the next onShowCustomView
         * is accepted; does nothing if no video is showing.
         */
        public void onHideCustomView() {
            if (DZJWebWithTitleView.this.fullVideoView != null) {
                if (DZJWebWithTitleView.this.webViewListener != null) {
                    DZJWebWithTitleView.this.webViewListener.onHideCustomView();
                }

                DZJWebWithTitleView.this.fullVideoView.setVisibility(View.GONE);
                DZJWebWithTitleView.this.fullVideoLayout.removeView(DZJWebWithTitleView.this.fullVideoView);
                DZJWebWithTitleView.this.fullVideoLayout.setVisibility(View.GONE);
                DZJWebWithTitleView.this.webView.exitFullscreen();
                DZJWebWithTitleView.this.fullWebLayout.setVisibility(View.VISIBLE);
                DZJWebWithTitleView.this.fullVideoView = null;
            }
        }

        public void onPageFinished(String url) {
            if (DZJWebWithTitleView.this.webViewListener != null) {
                DZJWebWithTitleView.this.webViewListener.onPageFinished(url);
            }

        }

        public boolean onJsAlert(String url, String message, JsResult result) {
            // Without a listener, alerts are confirmed and reported as handled.
            if (DZJWebWithTitleView.this.webViewListener != null) {
                return DZJWebWithTitleView.this.webViewListener.onJsAlert(url, message, result);
            }
            result.confirm();
            return true;
        }

        /**
         * With no listener the answer is true for every URL.
         */
        public boolean shouldOverrideUrl(String url, boolean isAuto) {
            if (DZJWebWithTitleView.this.webViewListener != null) {
                return DZJWebWithTitleView.this.webViewListener.shouldOverrideUrl(url, isAuto);
            } else {
                return true;
            }
        }

        /**
         * Cached resources are only looked up when a listener is set and interception is enabled;
         * otherwise null is returned.
         */
        public WebResourceData interceptRequest(String url) {
            return DZJWebWithTitleView.this.webViewListener != null && DZJWebWithTitleView.this.urlInterceptEnabled ? WebResourceLoader.loadCachedResource(DZJWebWithTitleView.this.baseUrl, url) : null;
        }

        /**
         * Reveals the content whatever the progress, still subject to loadFailed; progressEnabled
         * is left as is.
         */
        public void onLoadFinished() {
            DZJWebWithTitleView.this.showLoadedContent();
        }

        /**
         * The panel is shown before the flag is set; the flag then blocks showLoadedContent until
         * a reload or goBack.
         */
        public void onReceivedError(int errorCode, String description, String failingUrl) {
            DZJWebWithTitleView.this.showLoadFail();
            DZJWebWithTitleView.this.loadFailed = true;
        }
    }
}
