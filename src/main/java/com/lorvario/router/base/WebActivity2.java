/*
 * Hosts a titled web page whose URL comes from the "url" extra. When that URL is an in-app link,
 * the activity hands it to the deep-link handler and closes instead. A WebActivityCallback feeds
 * web view events back into the activity: navigations reach shouldOverrideUrl, which routes app
 * links, phone numbers, authorization pages and whitelisted schemes away from the page, and
 * uploads open a picker whose result returns through onActivityResult. An authorization URL logs
 * the session out and opens the login page, and a successful login reloads this page. The back key
 * and the header's left button both go through closeActivity, which steps back through page
 * history before finishing.
 */
package com.lorvario.router.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;

import com.common.base.app.SessionStore;
import com.common.base.app.WhiteListCache;
import com.common.base.event.LoginEvent;
import com.common.base.util.FileUtil;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.webview.DZJWebWithTitleView;
import com.common.base.view.widget.webview.DefaultWebViewListener;
import com.lorvario.router.R;
import com.lorvario.router.navigation.DeepLinkHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.LogUtil;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class WebActivity2 extends BaseActivity {
    /**
     * Request code for the login page opened by handleAuthorize; a RESULT_OK answer under this
     * code reloads the page in onActivityResult.
     */
    private static final int REQUEST_LOGIN = 1001;
    private DZJWebWithTitleView webView;

    /**
     * Request codes for the system file chooser and the multi-image picker; both results end in
     * the web view's setFileChooserResult.
     */
    private static final int REQUEST_FILE_CHOOSER = 10000;
    private static final int REQUEST_IMAGE_PICKER = 10001;

    private static final String URL_KEY = "url";
    private static final String TITLE_KEY = "title";

    /**
     * Any URL containing this path anywhere, query string included, is treated as a sign that the
     * session must end.
     */
    private static final String AUTHORIZE_PATH = "/oauth2/authorize";

    /**
     * A single listener instance is handed to the web view in initData and forwards its events to
     * this activity.
     */
    private WebActivityCallback webCallback=new WebActivityCallback();;


    @Override
    protected int getLayoutId() {
        return R.layout.router_act_webview;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void adaptScreen(Bundle bundel) {
        super.adaptScreen(bundel);
        // Android accepts requestWindowFeature only before content is added to the window, so this
        // must run before the layout is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The window resizes when the keyboard opens so focused web inputs stay visible, and the
        // keyboard starts hidden.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Hook for subclasses whose value goes to setCreateWebView in initData and also decides in
     * onDestroy whether destroyWebView runs, so creation and teardown agree.
     */
    protected boolean showGroupEmpty() {
        return true;
    }

    public void initData(Bundle bundle) {
        webView = findViewById(R.id.djz_web_with_title_view);

        String url = getIntent().getStringExtra(URL_KEY);
        /**
         * url 为应用内跳转链接时，只需跳转无需显示
         */
        if (url != null && (url.startsWith("legacylink://router.example") || url.startsWith("applink://router.example"))) {
            if (url.startsWith("legacylink://router.example")) {
                url = url.replace("legacylink://router.example", "applink://router.example");
            }
            if (url.startsWith("applink://router.example")) {
                // For an app link the page is never shown; the activity closes as soon as the link
                // is handed off.
                DeepLinkHelper.openLink(this, Uri.parse(url));
                this.finish();
            }
        }else {
            String baseUrl = getCacheDir().getAbsolutePath() + "/webcache";
            // Interception is enabled so every navigation reaches shouldOverrideUrl through
            // webCallback; the header is hidden when the intent carries isLogin=true, and the view
            // is inflated before the first load.
            webView.setCreateWebView(showGroupEmpty())
                    .setTitle(" ")
                    .setHeadClickListener(this::onHeadLeftClick)
                    .setUrlInterceptEnabled(true)
                    .setRootUrl(url)
                    .setHideHead(getIntent().getBooleanExtra("isLogin",false))
                    .setBaseUrl(baseUrl)
                    .setWebViewListener(webCallback)
                    .inflateView()
                    .loadUrl(url);
            initHead();
        }
    }

    /**
     * The header's left button behaves exactly like the back key.
     */
    private void onHeadLeftClick(View view) {
        closeActivity();
    }


    public void setRightVisible(boolean visible) {
        webView.setRightLayoutShow(visible);
    }

    protected void setRightButton(String title, View.OnClickListener onClickListener) {
        webView.addHeadTextAction(title, onClickListener);
    }

    protected void setRightButtonExtra(String title, View.OnClickListener onClickListener, int index2, String title2) {
        webView.addHeadAction(title, onClickListener, index2, title2);
    }

    protected void setRightIcon(Integer iconRes, View.OnClickListener onClickListener) {
        webView.addHeadIcon(iconRes, onClickListener);
    }

    protected void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Returns the web view's URL from getWebUrl().
     */
    protected String openNetworkSettings() {
        return webView.getWebUrl();
    }

    /**
     * Returns the page title from getWebTitle().
     */
    protected String isLoadingShowing() {
        return webView.getWebTitle();
    }

    protected void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }
    /**
     * Forwards the link and extra params to the web view's syncCookies, with this activity as the
     * context.
     */
    protected void openLink(String link, String... params) {
        webView.syncCookies(this, link, params);
    }



    /**
     * Empty hook that closeActivity calls just before the activity finishes; subclasses may
     * override it.
     */
    public void showDownloadButton() {

    }

    /**
     * Returns true when the navigation is taken over here and false to let the web view load it
     * itself. Checks run in this order: app link, tel:, http(s), then whitelisted schemes, and
     * anything else falls through to false.
     */
    public boolean shouldOverrideUrl(String url, boolean isRedirect) {
        if ( url != null) {
            // The Uri is parsed before the legacy rewrite, but its scheme is read only in the
            // whitelist branch, which a rewritten legacy link never reaches.
            Uri uri = Uri.parse(url);
            if (url != null && url.startsWith("legacylink://router.example")){
                url = url.replace("legacylink://router.example","applink://router.example");
            }
            if (url.startsWith("applink://router.example")) {
                DeepLinkHelper.openLink(this, Uri.parse(url));
                return true;
            } else if (url.startsWith("tel:")) {
                startActivity(new Intent("android.intent.action.DIAL", Uri.parse(url)));
                return true;
            } else if (url.toLowerCase().startsWith("http")) {
                // A navigation to the URL already shown becomes a back step instead of a fresh
                // load of the same page.
                if (webView.getCurrentUrl() != null && url.equals(webView.getCurrentUrl())) {
                    webView.goBack();
                    return true;
                }

                // This check comes before the redirect case, so an authorization URL is caught
                // whether or not it arrives as a redirect.
                if (handleAuthorize(url)) {
                    return true;
                }

                // Redirects are loaded explicitly and recorded as the current URL, so the next
                // same-URL check compares against the target; plain http clicks fall through to
                // false and load normally.
                if (isRedirect) {
                    LogUtil.log("WebView --> webShouldOverrideUrlLoading current : ");
                    LogUtil.log("WebView --> current : " + webView.getCurrentUrl());
                    LogUtil.log("WebView --> new : " + url);
                    webView.setCurrentUrl(url);
                    webView.loadUrl(url);
                    return true;
                }

            } else if (WhiteListCache.isInSchemeList(uri.getScheme())) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The intent is launched only when some app can handle it, yet true is still
                // returned, so the web view never tries to load the foreign scheme itself.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    startActivity(intent);

                }
                return true;
            }

        }
        return false;
    }

    protected boolean handleAuthorize(String url) {
        if (url.contains(AUTHORIZE_PATH)) {
            LogUtil.logWithTag("token","BaseWebActivity -> clear");
            SessionStore.getInstance().logout();
            EventBus.getDefault().post(new LoginEvent());
            WebNavigator.openLoginWeb(this, REQUEST_LOGIN);
            return true;
        }
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The web view is resumed and paused in step with the activity.
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        // an app link finishes the page in initData, before any web view is built
        if (webView.getmIWebView() != null) {
            webView.clearViews();
            // The web view is destroyed only when showGroupEmpty() is true, the same value used to
            // create it.
            if (showGroupEmpty()) {
                webView.destroyWebView();
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is always consumed here and routed through closeActivity, so it walks page
            // history first.
            case KeyEvent.KEYCODE_BACK:
               closeActivity();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    protected void reloadPage() {
        // The null check lets this be called before initData has looked up the view.
        if (webView != null)
            webView.reloadPage();
    }

    @Override
    protected void closeActivity() {
        // Full-screen video is closed first, then page history is walked, and only when neither
        // applies does the activity finish.
        if (webView.isFullVideoShowing()) {
            webView.hideFullVideo();
        } else {
            if (webView.canGoBackInPage()) {
                webView.goBack();
            } else {
                showDownloadButton();
                webView.goBack();
                finish();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_LOGIN) {
            // The page reloads after the login page returns RESULT_OK.
            webView.reloadPage();
        }

        if (requestCode == REQUEST_FILE_CHOOSER || requestCode == REQUEST_IMAGE_PICKER) {
            // data is null when the picker is cancelled, which leaves d null.
            Uri d = data == null ? null : data.getData();
            // When the web view is not alive, only the single Uri from getData() is passed on,
            // wrapped in a one-element array that may hold null.
            if (!webView.isWebAlive()) {
                webView.setFileChooserResult(new Uri[]{d});
                return;
            }
            handleFileChooserResult(requestCode, resultCode, data);
        }

    }


    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays null when nothing was picked, and that null is passed to the web view unchanged.
        Uri[] uris = null;

        if (requestCode == REQUEST_FILE_CHOOSER) {

            if (data != null) {
                String d = data.getDataString();

                // Each ClipData item becomes one Uri, so three chosen files give an array of
                // length 3.
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    uris = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        uris[i] = item.getUri();
                    }
                }

                // A non-null data string replaces the ClipData array with a single Uri, so it wins
                // when both are present.
                if (d != null) {
                    uris = new Uri[]{Uri.parse(d)};
                }
            }

            webView.setFileChooserResult(uris);
        } else if (requestCode == REQUEST_IMAGE_PICKER) {
            if (data != null) {
                // The image picker returns file paths under select_result, and each is turned into
                // a Uri by FileUtil.getFileUri in the same order; an empty or missing list leaves
                // uris null.
                List<String> selectedPaths = data.getStringArrayListExtra("select_result");
                if (!ListUtils.isEmpty(selectedPaths)) {
                    uris = new Uri[selectedPaths.size()];
                    for (int i = 0, count = uris.length; i < count; i++) {
                        uris[i] = FileUtil.getFileUri(selectedPaths.get(i));
                    }
                }
            }
            webView.setFileChooserResult(uris);
        }
    }

    /**
     * Hook called with the web view's current URL and title whenever a title arrives; empty here.
     */
    protected void onPageLoaded(String url, String title) {
    }

    /**
     * Declared as an inner class so web view callbacks can reach the activity's fields and methods
     * directly.
     */
    private class WebActivityCallback extends DefaultWebViewListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads are handed to whatever app views the URL instead of being saved by the web
            // view.
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }

        @Override
        public void onReceivedTitle(String title, String extra) {
            // The callback's arguments are ignored; the URL and title are read from the web view
            // itself.
            onPageLoaded(webView.getCurrentUrl(),webView.getWebTitle());
        }

        @Override
        public void onShowCustomView(View view) {
            // A custom view, such as full-screen video, switches the screen to landscape and hides
            // the status bar; onHideCustomView restores portrait and clears the flag by passing 0
            // under the same mask.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        @Override
        public void onHideCustomView() {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        @Override
        public void onPageFinished(String acceptType) {
            // This callback receives an accept type that picks the picker. Any type containing
            // image/ opens the image selector with the camera and up to 9 images, and anything
            // else opens the system content chooser.
            if (!TextUtils.isEmpty(acceptType) && acceptType.contains("image/")) {
                // image accept types go to the image picker
                me.nereo.multi_image_selector.ImageSelectorBuilder.create()
                        .setShowCamera(true)
                        .setMaxSelectCount(9)
                        .setSelectCountMode(1)
                        .startFromActivity((Activity) getContext(), REQUEST_IMAGE_PICKER);
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);

                // The accept type filters the chooser; application/pdf, for example, limits it to
                // PDF files.
                intent.setType(acceptType);

                startActivityForResult(Intent.createChooser(intent, SessionStore.getInstance().getString(R.string.select_file)),
                        REQUEST_FILE_CHOOSER);
            }
        }

        @Override
        public boolean shouldOverrideUrl(String url, boolean isRedirect) {
            return WebActivity2.this.shouldOverrideUrl(url, isRedirect);
        }

        @Override
        public boolean onJsAlert(String url, String message, JsResult result) {
            // The alert is answered at once with confirm(), so the script resumes without waiting
            // for OK, and returning true stops the web view from showing its own dialog.
            new AlertDialog.Builder(getContext()).setMessage(message).setTitle(SessionStore.getInstance().getString(R.string.tip)).setPositiveButton("OK", this::onDialogClick).create().show();
            result.confirm();
            return true;
        }

        private void onDialogClick(DialogInterface dialog, int which) {
        }
    }

}
