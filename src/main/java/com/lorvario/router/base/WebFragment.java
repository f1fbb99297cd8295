/*
 * Shows a web page inside a fragment, taking its URL from the arguments that newInstance sets.
 * App-scheme links go to DeepLinkHelper instead of being loaded, with the legacy scheme rewritten
 * first, both at start-up and on every navigation. Tel links open the dialer, and whitelisted
 * schemes open external apps. WebCallback receives the web view's events and forwards them to
 * overridable hooks and to shouldOverrideUrl. File inputs start an image picker or a system
 * chooser, and onActivityResult hands the result back to the web view by request code; a
 * successful login started from an authorize URL reloads the page.
 */
package com.lorvario.router.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;

import com.common.base.app.SessionStore;
import com.common.base.app.WhiteListCache;
import com.common.base.event.LoginEvent;
import com.common.base.util.FileUtil;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.webview.DZJWebNoTitleView;
import com.common.base.view.widget.webview.DefaultWebViewListener;
import com.common.base.view.widget.webview.IWebView;
import com.lorvario.router.R;
import com.lorvario.router.navigation.DeepLinkHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.ListUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class WebFragment extends BaseMvpFragment {

    /**
     * Request codes must stay distinct so onActivityResult can tell the login, file-chooser and
     * image-picker results apart.
     */
    private static final int REQUEST_LOGIN = 1001;

    private DZJWebNoTitleView webView;

    private static final int REQUEST_FILE_CHOOSER = 10000;
    private static final int REQUEST_IMAGE_PICKER = 10001;

    private static final String URL_KEY = "url";
    private static final String TITLE_KEY = "title";

    /**
     * Any http URL that contains this path logs the user out and opens the login flow rather than
     * loading.
     */
    private static final String AUTHORIZE_PATH = "/oauth2/authorize";

    private WebCallback webCallback=new WebCallback();

    protected void showNextStep() {
    }


    public static WebFragment newInstance(String str) {
        Bundle args = new Bundle();
        args.putString(URL_KEY, str);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.router_fragment_webview;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        webView = rootView.findViewById(R.id.djz_web_no_title_view);

        Bundle args = getArguments();
        // With no arguments or an empty URL, the view is looked up but nothing is loaded.
        if (args == null) {
            return;
        }
        String url = args.getString(URL_KEY);

        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url != null && (url.startsWith("legacylink://router.example") || url.startsWith("applink://router.example"))) {
            if (url.startsWith("legacylink://router.example")) {
                url = url.replace("legacylink://router.example", "applink://router.example");
            }
            if (url.startsWith("applink://router.example")) {
                DeepLinkHelper.openLink(getContext(), Uri.parse(url));
                finishFragment();
                return;
            }
        }
        // A webcache folder in the app's cache directory is passed to the web view as its base
        // URL.
        String baseUrl = getActivity().getCacheDir().getAbsolutePath() + "/webcache";
        if (webView != null) {
            // The builder is configured in full and initView runs before loadUrl starts the first
            // page.
            webView.createWebView(true)
                    .setInterceptEnabled(true)
                    .setRootUrl(url)
                    .setAnimateShow(false)
                    .setBaseUrl(baseUrl)
                    .setWebViewListener(webCallback)
                    .initView()
                    .loadUrl(url);
        }

    }

    /**
     * Decides whether onDestroy also destroys the web view; the default is true.
     */
    protected boolean isLoadingVisible() {
        return true;
    }


    public IWebView openSettings() {
        return webView.getmIWebView();
    }

    /**
     * The script string goes to the web view's loadUrl, so a "javascript:" URL runs in the current
     * page.
     */
    protected void executeScript(String javascript) {
        webView.loadUrl(javascript);
    }

    protected String hideLoadingPanel() {
        return webView.getWebUrl();
    }

    protected String handleLoadingError() {
        return webView.getWebTitle();
    }

    protected void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    protected void openLink(String url, String... params) {
        webView.requestPermissions(getActivity(), url, params);
    }


    protected void onProgress(int newProgress) {
    }

    protected void onPageLoaded(String pageUrl, String pageTitle) {
    }

    /**
     * Checks run in order: app scheme, tel, http(s) and then whitelisted schemes. A result of true
     * means the URL was handled here, and false lets the web view load it. For http, the URL
     * currently shown steps back, authorize URLs start login, and redirects are loaded directly
     * with the current URL updated. Any other http URL returns false.
     */
    public boolean shouldOverrideUrl(String url, boolean isRedirect) {
        if (url != null) {
            Uri uri = Uri.parse(url);
            if (url != null && url.startsWith("legacylink://router.example")) {
                url = url.replace("legacylink://router.example", "applink://router.example");
            }
            if (url.startsWith("applink://router.example")) {
                DeepLinkHelper.openLink(getContext(), Uri.parse(url));
                return true;
            } else if (url.startsWith("tel:")) {
                startActivity(new Intent("android.intent.action.DIAL", Uri.parse(url)));
                return true;
            } else if (url.toLowerCase().startsWith("http")) {
                if (webView.getCurrentUrl() != null && url.equals(webView.getCurrentUrl())) {
                    webView.goBack();
                    return true;
                }

                if (handleAuthorize(url)) {
                    return true;
                }

                if (isRedirect) {
                    webView.setCurrentUrl(url);
                    webView.loadUrl(url);
                    return true;
                }

            } else if (WhiteListCache.isInSchemeList(uri.getScheme())) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The app is launched only if an activity can handle the scheme, but true is
                // returned either way, so the web view never tries to load it.
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    startActivity(intent);
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Logs out, posts a LoginEvent and opens login for REQUEST_LOGIN; onActivityResult reloads the
     * page when that returns RESULT_OK.
     */
    protected boolean handleAuthorize(String url) {
        if (url.contains(AUTHORIZE_PATH)) {
            SessionStore.getInstance().logout();
            EventBus.getDefault().post(new LoginEvent());
            WebNavigator.openLoginWebFromFragment(this, REQUEST_LOGIN);
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        // Containers are always cleared, but the web view is destroyed only when isLoadingVisible
        // returns true.
        webView.clearContainers();
        if (isLoadingVisible()) {
            webView.onDestroy();
        }
        super.onDestroy();
    }

    protected void reloadWebView() {
        if (webView != null)
            webView.reload();
    }

    @Override
    protected void exitPage() {
        // Back handling goes in order: leave full screen first, then step back through page
        // history, and only when no history is left call onExit and finish.
        if (webView.isFullScreen()) {
            webView.exitFullScreen();
        } else {
            if (webView.canGoBackPage()) {
                webView.goBack();
            } else {
                onExit();
                webView.goBack();
                finishFragment();
            }
        }

    }

    public void onExit() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login reloads the page so it is requested again with the new session.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_LOGIN) {
            webView.reload();
        }

        if (requestCode == REQUEST_FILE_CHOOSER || requestCode == REQUEST_IMAGE_PICKER) {
            // When the web view says the page isn't loaded, only the single data URI is passed, as
            // a one-element array that may hold null.
            Uri d = data == null ? null : data.getData();
            if (!webView.isPageLoaded()) {
                webView.onFileChooseResult(new Uri[]{d});
                return;
            }
            handleFileChooserResult(requestCode, resultCode, data);

        }

    }

    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_FILE_CHOOSER) {
            Uri[] uris = null;

            if (data != null) {
                String d = data.getDataString();
                ClipData clipData = data.getClipData();
                // With multiple selection, each clip item's URI fills the array in order.
                if (clipData != null) {
                    uris = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        uris[i] = item.getUri();
                    }
                }

                // If the intent also has a data string, that single URI replaces the clip-data
                // array.
                if (d != null) {
                    uris = new Uri[]{Uri.parse(d)};
                }
            }

            // With no result data, null is passed.
            webView.onFileChooseResult(uris);
        } else if (requestCode == REQUEST_IMAGE_PICKER) {
            Uri[] uris = null;
            if (data != null) {
                // The image picker returns file paths under "select_result", and each one becomes
                // a file Uri through FileUtil. A missing or empty list leaves uris null.
                List<String> selectedPaths = data.getStringArrayListExtra("select_result");
                if (!ListUtils.isEmpty(selectedPaths)) {
                    uris = new Uri[selectedPaths.size()];
                    for (int i = 0; i < uris.length; i++) {
                        uris[i] = FileUtil.getFileUri(selectedPaths.get(i));
                    }
                }
            }
            webView.onFileChooseResult(uris);
        }
    }


    /**
     * Adapts the web view's listener events to this fragment's hooks and navigation rules.
     */
    private class WebCallback extends DefaultWebViewListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            // Downloads are handed to whichever app handles ACTION_VIEW for the URL, not saved by
            // the fragment.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }

        @Override
        public boolean onJsAlert(String url, String message, JsResult result) {
            new AlertDialog.Builder(getContext()).setMessage(message).setTitle(SessionStore.getInstance().getString(R.string.tip)).setPositiveButton("OK", this::onDialogClick).create().show();
            // The result is confirmed at once, so the page's script continues without waiting for
            // OK. Returning true marks the alert as handled.
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(String url, int newProgress) {
            onProgress(newProgress);
        }

        @Override
        public void onReceivedError(int errorCode, String description, String failingUrl) {
            showNextStep();
        }

        @Override
        public void onReceivedTitle(String title, String extra) {
            // The title arguments are ignored; the URL and title are read back from the web view.
            onPageLoaded(webView.getCurrentUrl(), webView.getWebTitle());
        }

        @Override
        public void onShowCustomView(View view) {
            // Exceptions are swallowed here, including a NullPointerException when getActivity
            // returns null after detach.
            try {
                // Full-screen content forces landscape and hides the status bar, and
                // onHideCustomView restores portrait.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } catch (Exception e) {

            }
        }

        @Override
        public void onHideCustomView() {
            try {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // A flag value of 0 under the FULLSCREEN mask clears just that flag.
                getActivity().getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } catch (Exception e) {

            }
        }

        @Override
        public void onPageFinished(String acceptType) {
            if (!TextUtils.isEmpty(acceptType) && acceptType.contains("image/")) {
                // image accept types go to the image picker
                me.nereo.multi_image_selector.ImageSelectorBuilder.create()
                        .setShowCamera(true)
                        .setMaxSelectCount(9)
                        .setSelectCountMode(1)
                        .startFromFragment(WebFragment.this, REQUEST_IMAGE_PICKER);
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);

                intent.setType(acceptType);

                // The chooser's result returns under REQUEST_FILE_CHOOSER and goes through
                // handleFileChooserResult.
                startActivityForResult(Intent.createChooser(intent, SessionStore.getInstance().getString(R.string.select_file)),
                        REQUEST_FILE_CHOOSER);
            }
        }

        @Override
        public boolean shouldOverrideUrl(String url, boolean isRedirect) {
            // Delegates to the fragment's public method so subclasses can override URL routing.
            return WebFragment.this.shouldOverrideUrl(url, isRedirect);
        }

        private void onDialogClick(DialogInterface dialog, int which) {
        }
    }


}
