/*
 * Shows the shop in a YouzanBrowser and keeps its login in step with the app session. initData
 * waits until AuthService reports authentication; then bindViews sets the layout, loads the url
 * extra and wires the browser clients. When the shop page raises an auth event, the activity opens
 * the login page if there is no app session, otherwise asks MallPresenter for authorization;
 * onAuthLoaded syncs the returned token into the browser. Progress on the first load drives a
 * progress bar. Load errors swap the browser for a retry layout, with errorRetryCount,
 * authRetryCount and hasError shared by the error, retry and page-finished paths.
 */
package com.lorvario.dcloudnx.mall.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.im.AuthService;
import com.common.base.im.ModuleManager;
import com.common.base.model.Share;
import com.common.base.model.mall.YouzanAuth;
import com.common.base.util.ProgressAnimator;
import com.common.base.util.ShareHelper;
import com.common.base.util.callback.Callback;
import com.common.base.util.callback.ResultCallback;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.mall.R;
import com.lorvario.dcloudnx.mall.contract.MallContract;
import com.lorvario.dcloudnx.mall.presenter.MallPresenter;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.basic.YouzanBrowser;
import com.youzan.androidsdk.basic.web.plugin.YouzanChromeClient;
import com.youzan.androidsdk.basic.web.plugin.YouzanWebViewClient;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;

/**
 * 商场webview页面
 */
public class MallActivity extends BaseActivity implements MallContract.View2 {
    /**
     * onActivityResult asks for authorization again when the login page returns RESULT_OK with
     * this code.
     */
    private static final int REQUEST_CODE_LOGIN = 1001;
    /**
     * Starts as the url extra and then follows the browser URL reported in progress and title
     * callbacks.
     */
    private String currentUrl;
    private View loadingView;
    private FrameLayout loadingLayout;
    /**
     * True until the first load reaches 100; only then is progress fed to progressHelper.
     */
    private boolean firstLoad = true;
    private ProgressAnimator progressHelper;
    /**
     * Set by handleLoadError; while true, showBrowser keeps the browser hidden. Only
     * handlePageFinished clears it.
     */
    private boolean hasError = false;
    private View closeView;
    private YouzanBrowser browser;
    private TextView loadFailText;
    private LinearLayout loadFailLayout;
    private TextView errorText;
    /**
     * Last non-empty page title, also used as the title when sharing goods.
     */
    private String webTitle;
    /**
     * Auth events since the last retry; past three, the load error is shown instead of
     * authorizing.
     */
    private int authRetryCount = 0;
    /**
     * Counts load errors and pages that finish while the browser is hidden; see
     * handlePageFinished.
     */
    private int errorRetryCount = 0;

    /**
     * createPresenter delegates here, and the casts of presenter to MallContract.Presenter
     * elsewhere rely on this type.
     */
    protected MallContract.Presenter showGroupEmpty() {
        return new MallPresenter();
    }

    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();
    }

    @Override
    public void initData(Bundle bundle) {
        currentUrl = getIntent().getStringExtra("url");
        // Views are bound only once the auth service is authenticated, either now or when its
        // observer reports a result; onEmpty instead closes the page with a toast.
        if (ModuleManager.getInstance().get(AuthService.class).isAuthenticated()) {
            bindViews();
        } else {
            ModuleManager.getInstance().get(AuthService.class).setObserver(new ResultCallback() {
                @Override
                public void onResult(Object data) {
                    bindViews();
                }

                @Override
                public void onEmpty() {
                    ToastUtils.showToast(getContext(), "商城初始化出错");
                    finishActivity();
                }
            });
        }

    }

    private void bindViews() {
        // The layout is set here, not through getLayoutId, so every view lookup below must follow
        // this call.
        setContentView(R.layout.mall_activity_mall_home);
        closeView = findViewById(R.id.iv_close_mall);
        browser = (YouzanBrowser) findViewById(R.id.you_zan_browser);
        loadFailText = (TextView) findViewById(R.id.tv_load_fail);
        errorText = (TextView) findViewById(R.id.tv_error);
        loadFailLayout = (LinearLayout) findViewById(R.id.ll_load_fail);
        loadingView = findViewById(R.id.v_loading);
        loadingLayout = (FrameLayout) findViewById(R.id.fl_loading);
        setDefaultHeadTitle(getResources().getString(com.lorvario.router.R.string.health_mall));
        browser.loadUrl(currentUrl);
        subscribeAuth();
        initProgress();
        closeView.setOnClickListener(v -> onHeadBackClick(v));
        browser.setWebChromeClient(new YouzanChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Progress reports that arrive while the activity is finishing are dropped.
                if (isFinishing()) return;
                handleProgress(webView, i);
                super.onProgressChanged(webView, i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                handleTitle(webView, s);
            }

        });
        browser.setWebViewClient(new YouzanWebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                handlePageFinished(webView, s);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error cancels the load, and the base client's handling is not called.
                sslErrorHandler.cancel();
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                handleLoadError(webView, i, s, s1);
            }

        });
        loadFailText.setOnClickListener(v -> retryLoad(v));
    }

    private void onHeadBackClick(View v) {
        finishActivity();
    }

    /**
     * Resets both counters, so auth gets three fresh tries. The fade-in reveals the browser only
     * if hasError is false, which retry does not clear. After an error the browser returns through
     * handlePageFinished: the count goes 0 to 1 there, which shows the browser and clears
     * hasError.
     */
    private void retryLoad(View v) {
        if (browser != null) {
            browser.reload();
            loadFailLayout.setVisibility(View.GONE);
            errorRetryCount = 0;
            authRetryCount = 0;
            fadeInBrowser();
        }
    }

    private void initProgress() {
        progressHelper = new ProgressAnimator();
        progressHelper.setProgressListener(new ProgressAnimator.OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                updateProgress(progress);
            }
        });
    }

    private void updateProgress(int progress) {
        if (loadingView == null) return;
        // Progress is a percentage of screen width, multiplied before dividing so integer math
        // keeps precision: 45 on a 1080-px screen gives 1080 * 45 / 100 = 486.
        int width = ScreenUtils.getScreenWidth(getContext()) * progress / 100;
        ViewGroup.LayoutParams params = loadingView.getLayoutParams();
        params.width = width;
        loadingView.setLayoutParams(params);
    }

    private void fadeInBrowser() {
        // Alpha changes even while the browser is hidden; visibility is set only at the end by
        // showBrowser.
        ObjectAnimator animator = ObjectAnimator.ofFloat(browser, "alpha", 0f, 1f);
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                showBrowser();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    private void showBrowser() {
        if (browser != null && !hasError) {
            browser.setVisibility(View.VISIBLE);
        }
    }

    /**
     * While the page can go back, the header back control is shown with its click enabled and the
     * close icon hidden; on the first page it is the reverse. The callback is passed in both
     * cases.
     */
    protected void addDisposable(Callback callback) {
        if (browser.pageCanGoBack()) {
            headLayout.setLeftTextClick(true, callback);
            headLayout.setLeftVisible(View.VISIBLE);
            closeView.setVisibility(View.GONE);
        } else {
            headLayout.setLeftTextClick(false, callback);
            headLayout.setLeftVisible(View.GONE);
            closeView.setVisibility(View.VISIBLE);
        }
    }

    private void subscribeAuth() {
        browser.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean requireLogin) {
                // The count rises on every auth event: events 1 to 3 proceed, and the fourth and
                // later ones show the load error until retryLoad resets it.
                authRetryCount++;
                if (authRetryCount <= 3) {
                    // 已登录则直接获取授权，否则先打开登录页
                    if (!SessionStore.getInstance().isLoggedIn()) {
                        // The login result comes back through onActivityResult with
                        // REQUEST_CODE_LOGIN.
                        WebNavigator.openLoginWeb(MallActivity.this, REQUEST_CODE_LOGIN);
                    } else {
                        ((MallContract.Presenter) presenter).loadAuth();
                    }
                } else {
                    showLoadError();
                }

            }
        });
        browser.subscribe(new AbsShareEvent() {
            @Override
            public void call(Context context, GoodsShareModel goodsShareModel) {
                // The goods link is passed as the share's media id, and the current webTitle as
                // its title.
                String mediaId = goodsShareModel.getLink();
                Share share = new Share(null, webTitle, goodsShareModel.getDesc(), mediaId, Share.ShareType.DEFAULT, goodsShareModel.getImgUrl());
                new ShareHelper(MallActivity.this)
                        .share(share);
            }
        });
    }

    /**
     * 加载错误提示页
     */
    private void showLoadError() {
        loadFailLayout.setVisibility(View.VISIBLE);
        if (browser != null) {
            browser.setVisibility(View.GONE);
        }
        errorText.setText(SessionStore.getInstance().getString(R.string.common_error_message_repeat));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the login page leads to authorization; otherwise nothing happens
        // until the next auth event.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_LOGIN:
                    ((MallContract.Presenter) presenter).loadAuth();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onAuthLoaded(YouzanAuth auth) {
        // A null auth is ignored; otherwise its access token and cookie pair are copied into a
        // YouzanToken and synced into the browser.
        if (auth != null) {
            YouzanToken token = new YouzanToken();
            token.setAccessToken(auth.accessToken);
            token.setCookieKey(auth.cookieKey);
            token.setCookieValue(auth.cookieValue);
            browser.sync(token);
        }
    }

    @Override
    protected void closeActivity() {
        // Back steps through the browser history first; the activity closes only when the browser
        // is gone or pageGoBack reports no step back.
        if (browser == null || !browser.pageGoBack()) {
            super.closeActivity();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (browser != null) {
            browser.onResume();
            // pauseTimers and resumeTimers act on all WebViews in the process, so they are paired
            // with this activity's pause and resume.
            browser.resumeTimers();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (browser != null) {
            browser.onPause();
            browser.pauseTimers();
        }
    }

    @Override
    protected void onDestroy() {
        if (browser != null) {
            // Clients are detached before destroy, and browser is set to null so later null checks
            // skip it.
            browser.stopLoading();
            browser.removeAllViews();
            browser.setWebChromeClient(null);
            browser.setWebViewClient(null);
            browser.destroy();
            browser = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // Returns 0; the content view is set later in bindViews.
        return 0;
    }


    public void handleProgress(WebView view, int progress) {
        // 只拦截第一次加载
        if (firstLoad) {
            progressHelper.addTarget(progress);
            if (progress == 100) {
                progressHelper.cancel();
                loadingLayout.setVisibility(View.GONE);
                showBrowser();
                firstLoad = false;
            }
        }
        // Every progress report also brings currentUrl up to date with the browser URL.
        String nowUrl = view.getUrl();
        if (!TextUtils.equals(nowUrl, currentUrl)) {
            LogUtil.log("nowUrl->"+nowUrl);
            LogUtil.log("lastUrl->"+currentUrl);
            currentUrl = nowUrl;
        }
    }

    public void handleTitle(WebView view, String s) {
        // currentUrl is updated first, so the title is checked against the page it belongs to.
        String nowUrl = view.getUrl();
        if (!TextUtils.equals(nowUrl, currentUrl)) {
            currentUrl = nowUrl;
        }
        LogUtil.log("lastUrl2->"+currentUrl);
        if (TextUtils.isEmpty(s)) {
            return;
        }
        webTitle = s;
        // A title that is part of the URL is not shown, and the header keeps its earlier text; the
        // one fixed title named here is replaced by the health_mall string.
        if (!currentUrl.contains(webTitle)) {
            webTitle = "店铺主页".equals(webTitle) ? SessionStore.getInstance().getString(R.string.health_mall) : webTitle;
            setDefaultHeadTitle(webTitle);
        }
        // The back and close controls are refreshed on each non-empty title, with finishActivity
        // as the callback.
        addDisposable(()->finishActivity());
    }

    public void handleLoadError(WebView view, int i, String s, String s1) {
        // Any load error hides the browser behind the network-error layout, sets hasError and
        // counts one error for handlePageFinished.
        loadFailLayout.setVisibility(View.VISIBLE);
        showNetworkError();
        if (browser != null) {
            browser.setVisibility(View.GONE);
        }
        hasError = true;
        errorRetryCount++;
    }

    public void handlePageFinished(WebView view, String s) {
        // Acts only while the browser is hidden. After an error the count is 1 and the finish
        // raises it to 2, so the error layout stays. A finish at count 0 or 2 raises it to 1 or 3,
        // which shows the browser, clears hasError and resets the count.
        if (browser != null && browser.getVisibility() == View.GONE) {
            errorRetryCount++;
            if (errorRetryCount == 2) {
                showNetworkError();
                loadFailLayout.setVisibility(View.VISIBLE);
                browser.setVisibility(View.GONE);
            } else {
                browser.setVisibility(View.VISIBLE);
                loadFailLayout.setVisibility(View.GONE);
                hasError = false;
                errorRetryCount = 0;
            }

        }
    }

    private void showNetworkError() {
        errorText.setText(SessionStore.getInstance().getString(R.string.common_error_network_repeat));
    }

    private void finishActivity() {
        finish();
        // overridePendingTransition right after finish applies the bottom push animations to this
        // close.
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    @Override
    protected boolean isStatusBarImmersive() {
        return true;
    }
}
