/*
 * Lets the page in a WebView call into the app, and lets the app answer the page by calling its
 * JavaScript callbacks. Most bridge methods take a JSON string, which Gson turns into a WebJson
 * holding params and a callback name. Replies go back through invokeJsCallback to
 * WebBridgeUtils.callJs. Bridge calls arrive off the UI thread, so any work on views or activities
 * is posted with runOnUiThread. Some state is shared across calls: pendingAction and shareJson
 * link share() to the later onShareResult event, loadedUrls links needReload to isUrlLoaded, and
 * nativeCall links reloadData to invokeNativeCallback. Exceptions are caught and printed inside
 * the methods that have try/catch.
 */
package com.lorvario.router.web.bridge;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.common.base.app.SessionStore;
import com.common.base.event.ShareResultEvent;
import com.common.base.event.cases.CasePublishEvent;
import com.common.base.model.web.DownloadRes;
import com.common.base.model.web.InvokeHardwareFeatures;
import com.common.base.model.web.NativeCallWeb;
import com.common.base.model.web.NeedReload;
import com.common.base.model.web.RedirectApp;
import com.common.base.model.web.WebCallBackResult;
import com.common.base.model.web.WebCallBackVersion;
import com.common.base.model.web.WebCallbackDownloadRes;
import com.common.base.model.web.WebCaseModel;
import com.common.base.model.web.WebInstallModel;
import com.common.base.model.web.WebInvokeNativeFunction;
import com.common.base.model.web.WebJson;
import com.common.base.model.web.WebShare;
import com.common.base.model.web.WebYsyDownLoad;
import com.common.base.net.ApiConfig;
import com.common.base.util.CameraPermissionUtil;
import com.common.base.util.FileUtil;
import com.common.base.util.ShareHelper;
import com.common.base.util.download.ApkUpdater;
import com.common.base.util.webcontent.WebBridgeUtils;
import com.common.base.view.widget.webview.IWebView;
import com.lorvario.router.R;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.DeepLinkHelper;
import com.lorvario.router.navigation.HomeDoctorManager;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.AppUtil;
import com.galbetra.android.lib.util.FileNameUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.permission.PermissionCallbackAdapter;
import com.gavin.permission.PermissionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashSet;

import javax.annotation.Nonnull;

public class WebJsBridge {
    /**
     * Request code passed to openScannerForResult, so the scan result reaches the activity under
     * this code.
     */
    private static final int SCAN_REQUEST_CODE = 17;
    private static final int ACTION_SHARE = 0;
    private static final int ACTION_HARDWARE = 1;

    /**
     * Holds -1 when nothing is pending. share sets ACTION_SHARE and invokeHardwareFeatures sets
     * ACTION_HARDWARE. onShareResult answers the page only for ACTION_SHARE, then resets this to
     * -1.
     */
    private int pendingAction = -1;
    /**
     * A set, so a URL recorded twice is stored once; lookups are exact string matches.
     */
    private HashSet<String> loadedUrls = new HashSet<>();

    private IWebView webView;
    private Activity activity;
    private WebHeaderListener menuListener;

    /**
     * Params from the latest reloadData call; each call replaces the one before, and
     * invokeNativeCallback reads it.
     */
    private NativeCallWeb nativeCall;

    /**
     * Kept after share returns so the async share result can still find the page's callback name.
     */
    private WebJson<WebShare> shareJson;
    private WebJson<InvokeHardwareFeatures> hardwareJson;

    /**
     * menuListener may be null; the header and menu methods then return without doing anything.
     */
    public WebJsBridge(@Nonnull Activity activity, @Nonnull IWebView webView, WebHeaderListener menuListener) {
        this.activity = activity;
        this.webView = webView;
        this.menuListener = menuListener;
    }

    @JavascriptInterface
    public void finishWeb() {
        // Only BaseActivity instances are finished; any other activity stays open. finish is
        // posted to the UI thread because this may run on the bridge thread.
        if (activity instanceof BaseActivity) {
            activity.runOnUiThread(((BaseActivity) activity)::finish);
        }
    }

    @JavascriptInterface
    public void needReload(String msg) {
        try {
            // If json or its params is null, the field access throws, and the catch below absorbs
            // it.
            WebJson<NeedReload> json = new Gson().fromJson(msg, new TypeToken<WebJson<NeedReload>>() {
            }.getType());
            NeedReload params = json.params;
            if (params.reload) {
                // webView.getUrl must be read on the UI thread, so the recording is posted there
                // rather than done inline.
                activity.runOnUiThread(this::recordCurrentUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records whatever URL the WebView shows when the task runs, which can differ from the page
     * that asked if navigation happened in between.
     */
    private void recordCurrentUrl() {
        String url = webView.getUrl();
        loadedUrls.add(url);
    }

    @JavascriptInterface
    public void checkPatch(String params) {
        try {
            Gson gson = new Gson();
            // Only the callback name is used from the input; the reply is the app's version name
            // wrapped in WebCallBackVersion and serialized by Gson.
            WebJson<WebCallBackVersion> json = gson.fromJson(params, new TypeToken<WebJson>() {
            }.getType());
            String version = AppUtil.getVersionName(activity);
            invokeJsCallback(json.callback, gson.toJson(new WebCallBackVersion(version)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void checkInstalledApp(String url) {
        try {
            Gson gson = new Gson();
            WebJson<WebInstallModel> json = gson.fromJson(url, new TypeToken<WebJson<WebInstallModel>>() {
            }.getType());
            WebInstallModel webInstallModel = json.params;
            boolean appInstalled = AppUtil.isAppInstalled(activity, webInstallModel.key);
            // The installed flag is sent as the string "true" or "false", not as a JSON boolean.
            WebCallBackResult webCallBackResult = new WebCallBackResult(String.valueOf(appInstalled));
            invokeJsCallback(json.callback, gson.toJson(webCallBackResult));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void share(String url) {
        try {
            Gson gson = new Gson();
            shareJson = gson.fromJson(url, new TypeToken<WebJson<WebShare>>() {
            }.getType());
            WebShare params = shareJson.params;
            // Marks the share as pending before it starts, so the result event can be matched to
            // this request.
            pendingAction = ACTION_SHARE;
            // EventBus throws when an object registers twice, so a second share before the first
            // result skips registering. onShareResult unregisters after any result.
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
            ShareHelper shareHelper = new ShareHelper(activity);
            shareHelper.share(WebBridgeUtils.toShare(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void releaseCase(String params) {
        try {
            WebJson<WebCaseModel> webJson = new Gson().fromJson(params, new TypeToken<WebJson<WebCaseModel>>() {
            }.getType());
            WebCaseModel webCaseModel = webJson.params;
            // Other subscribers get the case id through the event bus; the page gets no callback,
            // only the toast shown on the device.
            CasePublishEvent casePublishEvent = new CasePublishEvent(webCaseModel.caseId);
            EventBus.getDefault().post(casePublishEvent);
            ToastUtils.showToast(activity, SessionStore.getInstance().getString(R.string.common_apply_publish_success));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void getDZJVersion(String url) {
        try {
            Gson gson = new Gson();
            // Replies the same way as checkPatch: the callback receives the serialized app version
            // name.
            WebJson<WebJson> json = gson.fromJson(url, new TypeToken<WebJson>() {
            }.getType());
            String version = AppUtil.getVersionName(activity);
            invokeJsCallback(json.callback, gson.toJson(new WebCallBackVersion(version)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void showMenuButtons(String params) {
        if (menuListener == null) {
            return;
        }
        // The raw JSON string is forwarded as-is; the listener parses it.
        menuListener.showMenuButtons(params);
    }

    @JavascriptInterface
    public void syncState(String params) {
        if (menuListener == null) {
            return;
        }
        menuListener.syncState(params);
    }

    @JavascriptInterface
    public void reloadData(String params) {
        try {
            Gson gson = new Gson();
            WebJson<NativeCallWeb> json = gson.fromJson(params, new TypeToken<WebJson<NativeCallWeb>>() {
            }.getType());
            // Only stores the request; the page hears nothing until the host calls
            // invokeNativeCallback.
            nativeCall = json.params;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void redirectApp(String params) {
        try {
            Gson gson = new Gson();
            WebJson<RedirectApp> json = gson.fromJson(params, new TypeToken<WebJson<RedirectApp>>() {
            }.getType());
            RedirectApp redirectApp = json.params;
            Uri uri = Uri.parse(redirectApp.url);
            // Links that DeepLinkHelper rejects are ignored without a reply. Accepted links open
            // on the UI thread, then the web screen closes.
            if (DeepLinkHelper.canHandleLink(activity, uri)) {
                activity.runOnUiThread(() -> openAndFinish(redirectApp));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openAndFinish(RedirectApp redirectApp) {
        // The URL is parsed again here because this runs later, on the UI thread, from the
        // captured RedirectApp.
        Uri uri = Uri.parse(redirectApp.url);
        DeepLinkHelper.openLink(activity, uri);
        finishWeb();
    }

    @JavascriptInterface
    public void pushAppUrl(String params) {
        try {
            WebJson<RedirectApp> json = new Gson().fromJson(params, new TypeToken<WebJson<RedirectApp>>() {
            }.getType());
            RedirectApp redirectApp = json.params;
            Uri uri = Uri.parse(redirectApp.url);
            // Same check as redirectApp, but openRedirectUrl leaves the web screen open after
            // launching the link.
            if (DeepLinkHelper.canHandleLink(activity, uri)) {
                activity.runOnUiThread(() -> openRedirectUrl(redirectApp));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openRedirectUrl(RedirectApp redirectApp) {
        Uri uri = Uri.parse(redirectApp.url);
        DeepLinkHelper.openLink(activity, uri);
    }

    @JavascriptInterface
    public void checkDownloadedRes(String params) {
        try {
            Gson gson = new Gson();
            WebJson<DownloadRes> json = gson.fromJson(params, new TypeToken<WebJson<DownloadRes>>() {
            }.getType());
            DownloadRes downloadRes = json.params;
            // Only the file-name part of the URL is looked up in the external cache. The reply
            // echoes the URL so the page can match answers to requests.
            boolean exist = FileUtil.existsInExternalCache(activity, FileNameUtils.getFileName(downloadRes.url));
            invokeJsCallback(json.callback, gson.toJson(new WebCallbackDownloadRes(exist, downloadRes.url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void setHeaderButtons(String params) {
        if (menuListener == null) {
            return;
        }
        menuListener.setHeaderButtons(params);
    }

    @JavascriptInterface
    public void invokeHardwareFeatures(String params) {
        try {
            Gson gson = new Gson();
            hardwareJson = gson.fromJson(params, new TypeToken<WebJson<InvokeHardwareFeatures>>() {
            }.getType());
            InvokeHardwareFeatures invokeHardwareFeatures = hardwareJson.params;

            // Only "scanCode" triggers anything; a null request, null type or other type does
            // nothing here.
            if (invokeHardwareFeatures != null && invokeHardwareFeatures.type != null) {
                switch (invokeHardwareFeatures.type) {
                    case "scanCode":
                        scheduleScan();
                        break;
                    default:
                        break;
                }
            }

            // Set after the switch for any request that parsed, whatever its type. While it holds
            // this value, onShareResult sends nothing to the page.
            pendingAction = ACTION_HARDWARE;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void informNativeExecuteFunction(String params) {
        try {
            Gson gson = new Gson();
            WebJson<WebInvokeNativeFunction> json = gson.fromJson(params, new TypeToken<WebJson<WebInvokeNativeFunction>>() {
            }.getType());
            WebInvokeNativeFunction webInvokeNativeFunction = json.params;
            String type = webInvokeNativeFunction.type;
            // Switching on a null type throws, and the catch below absorbs it. "scanHomeDoctor"
            // starts certification and then closes the web screen; "closeWebView" only closes it.
            switch (type) {
                case "scanHomeDoctor":
                    HomeDoctorManager.getInstance().certify(activity);
                    finishWeb();
                    break;
                case "closeWebView":
                    finishWeb();
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void menuButtonsWithBadge(String params) {
        if (menuListener == null) {
            return;
        }
        menuListener.menuButtonsWithBadge(params);
    }

    /**
     * Accepts the call from the page and does nothing with it.
     */
    @JavascriptInterface
    public void onMedBrainReady() {
    }

    @JavascriptInterface
    public void downLoadYsyApp(String params) {
        try {
            Gson gson = new Gson();
            WebJson<WebYsyDownLoad> json = gson.fromJson(params, new TypeToken<WebJson<WebYsyDownLoad>>() {
            }.getType());
            WebYsyDownLoad ysyDownLoad = json.params;
            // The download goes ahead only when the URL starts with the configured API base URL;
            // any other URL is ignored silently.
            if (ysyDownLoad.url.startsWith(ApiConfig.getService().getBaseUrl())) {
                new ApkUpdater(activity, ysyDownLoad.url, ysyDownLoad.version, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openDoctorCloudApp(String params) {
        PackageManager packageManager = activity.getPackageManager();
        // Launches a fixed package by its launcher intent; the page's params are not read.
        Intent intent = packageManager.getLaunchIntentForPackage("com.lorvario.dcloud");
        // no launch intent when the app is not installed
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * True only for URLs recorded by needReload with reload set.
     */
    public boolean isUrlLoaded(String url) {
        return loadedUrls.contains(url);
    }

    public void invokeNativeCallback() {
        // Reads the field once, so the null check and the call use the same object even if
        // reloadData replaces it on the bridge thread meanwhile.
        NativeCallWeb nativeCall = this.nativeCall;
        if (nativeCall == null) {
            return;
        }
        // The stored callback is called with no arguments.
        invokeJsCallback(nativeCall.callback);
    }


    /**
     * Runs on the main thread. dispatchShareResult maps the event to one of three outcomes:
     * success replies "true", while failure and cancel both reply "false".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareResult(ShareResultEvent event) {
        if (pendingAction == ACTION_SHARE) {
            Gson gson = new Gson();
            WebCallBackResult result = new WebCallBackResult();
            ShareHelper.dispatchShareResult(event, new ShareHelper.ShareResultCallback() {
                @Override
                public void onSuccess() {
                    result.result = "true";
                    invokeJsCallback(shareJson.callback, gson.toJson(result));
                }

                @Override
                public void onFailure() {
                    result.result = "false";
                    invokeJsCallback(shareJson.callback, gson.toJson(result));
                }

                @Override
                public void onCancel() {
                    result.result = "false";
                    invokeJsCallback(shareJson.callback, gson.toJson(result));
                }
            });
        }
        // Reset and unregister happen for every event, so one share call gets at most one reply.
        pendingAction = -1;
        EventBus.getDefault().unregister(this);
    }

    private void invokeJsCallback(String method, String... params) {
        // Calls the named page function with the given already-serialized JSON arguments.
        WebBridgeUtils.callJs(activity, webView, method, params);
    }

    private void scheduleScan() {
        // The permission request involves UI, so it is posted to the UI thread from the bridge
        // thread.
        activity.runOnUiThread(this::requestScanPermission);
    }

    private void requestScanPermission() {
        PermissionUtils.requestCameraPermissions(activity, new PermissionCallbackAdapter() {
            @Override
            public void onGranted() {
                // A second check runs after the runtime grant, with a tip message. The scanner
                // opens only when this returns true.
                boolean requestCameraPermission = CameraPermissionUtil.requestCameraPermission(
                        activity,
                        SessionStore.getInstance().getString(R.string.mfu_scan_permission_tip));
                if (!requestCameraPermission) {
                    return;
                }
                RouterHelper.getRouter().openScannerForResult(activity, true, 0, SCAN_REQUEST_CODE);
            }
        });
    }
}
