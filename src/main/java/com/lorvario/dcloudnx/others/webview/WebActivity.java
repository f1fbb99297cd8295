/*
 * Hosts a web page and gives its scripts a JsBridge object, registered under the name appJs, so
 * the page can ask native code to share, scan a code, check installed apps or downloaded files,
 * change header menus, open deep links, post app-wide EventBus events and switch accounts. Most
 * bridge methods parse a JSON string into a WebJson with typed params, and when a reply is needed
 * they call openLink with the page's callback name and a Gson-serialized result. Replies that wait
 * on another screen are matched through pendingAction: share results arrive as a ShareResultEvent
 * and scan results through onActivityResult. Header menus are stored with the key of the page that
 * set them, and onPageLoaded re-applies the menu whose key equals the loaded page's tag. EventBus
 * registration happens in adaptScreen and is undone in onDestroy.
 */
package com.lorvario.dcloudnx.others.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.event.ArticlePublishEvent;
import com.common.base.event.CommentEvent;
import com.common.base.event.ExitEvent;
import com.common.base.event.HomeDoctorSignEvent;
import com.common.base.event.JsonToWebStringEvent;
import com.common.base.event.LoginEvent;
import com.common.base.event.ParticipateResearchEvent;
import com.common.base.event.PraiseEvent;
import com.common.base.event.SelectHealthTestTarget;
import com.common.base.event.ShareResultEvent;
import com.common.base.event.SignedHealthyCounselorEvent;
import com.common.base.event.WebRefreshEvent;
import com.common.base.event.WebReloadEvent;
import com.common.base.event.cases.CasePublishEvent;
import com.common.base.event.healthRecord.AddProductFeedbackEvent;
import com.common.base.event.medicalScience.RecommendSciencePushPopularEvent;
import com.common.base.model.Share;
import com.common.base.model.boss.BossLink;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.web.DownloadRes;
import com.common.base.model.web.InvokeHardwareFeatures;
import com.common.base.model.web.NativeCallWeb;
import com.common.base.model.web.NeedReload;
import com.common.base.model.web.RedirectApp;
import com.common.base.model.web.WebCallBackResult;
import com.common.base.model.web.WebCallBackVersion;
import com.common.base.model.web.WebCallbackDownloadRes;
import com.common.base.model.web.WebCallbackInvokeHardwareFeatures;
import com.common.base.model.web.WebCallbackSyn;
import com.common.base.model.web.WebCaseModel;
import com.common.base.model.web.WebEditToComplete;
import com.common.base.model.web.WebInstallModel;
import com.common.base.model.web.WebInvokeNativeFunction;
import com.common.base.model.web.WebJson;
import com.common.base.model.web.WebLink;
import com.common.base.model.web.WebMenuBtnWithNotice;
import com.common.base.model.web.WebMenuBtns;
import com.common.base.model.web.WebSearch;
import com.common.base.model.web.WebShare;
import com.common.base.model.web.WebYsyDownLoad;
import com.common.base.net.ApiConfig;
import com.common.base.util.CameraPermissionUtil;
import com.common.base.util.FileUtil;
import com.common.base.util.RxSchedulers;
import com.common.base.util.ShareHelper;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.download.ApkUpdater;
import com.common.base.util.session.UserInfoManager;
import com.common.base.util.support.EventPoster;
import com.common.base.util.support.SessionManager;
import com.common.base.util.webcontent.WebBridgeUtils;
import com.lorvario.dcloudnx.others.R;
import com.lorvario.router.base.WebActivity2;
import com.lorvario.router.navigation.DeepLinkHelper;
import com.lorvario.router.navigation.HomeDoctorManager;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.web.bridge.WebJsApi;
import com.lorvario.router.navigation.web.bridge.WebJsBridgeFactory;
import com.galbetra.android.lib.util.AppUtil;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.JsonUtil;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.FileNameUtils;
import com.gavin.permission.PermissionCallbackAdapter;
import com.gavin.permission.PermissionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.UMShareAPI;

import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bridge methods wrap every view change in runOnUiThread; any new bridge method that touches views
 * should do the same.
 */
public class WebActivity extends WebActivity2 {

    /**
     * Passed to openScannerForResult and checked again in onActivityResult, so both places must
     * use this same value.
     */
    private static final int REQUEST_CODE_SCAN = 17;
    /**
     * Values of pendingAction; -1 means no reply is awaited.
     */
    private static final int STATE_SHARE = 0;
    private static final int STATE_SCAN = 1;

    /**
     * Keys of pages that asked, through needReload, to be reloaded when the activity resumes;
     * onResume reloads when the current page's key is present, and closeActivity removes it. A key
     * added twice is stored once.
     */
    private HashSet<String> reloadedPages = new HashSet<>();

    /**
     * Set to STATE_SHARE by share() and to STATE_SCAN by invokeHardwareFeatures, then reset to -1
     * after any ShareResultEvent and after a scan result that is delivered.
     */
    private int pendingAction = -1;

    /**
     * Params from the page's last reloadData call; its callback is the target of WebReloadEvent
     * and JsonToWebStringEvent, which are dropped while this is null.
     */
    private NativeCallWeb reloadWeb;
    /**
     * Kept so onActivityResult can reply to the scan request's callback.
     */
    private WebJson<InvokeHardwareFeatures> hardwareJson;
    /**
     * Kept until the matching ShareResultEvent arrives, whose handler replies to this callback.
     */
    private WebJson<WebShare> shareJson;
    /**
     * Key of the page that received text header buttons; when that page loads again, onPageLoaded
     * makes the right area visible instead of clearing it.
     */
    private String headerKey;
    /**
     * Key of the page whose "share" menu button was set, with the share content built from it.
     */
    private String shareKey;

    private Share shareData;
    /**
     * Params from the last menuButtonsWithBadge call, read both when the badge is drawn and when
     * it is clicked.
     */
    private WebMenuBtnWithNotice badgeMenu;

    /**
     * Key of the page with a "search" menu and the search params used when its icon is tapped.
     */
    private String searchKey;
    private WebSearch searchData;
    /**
     * Key of the page with a "linkTo" menu and the link whose title is shown and whose url is
     * loaded on tap.
     */
    private String linkKey;
    private WebLink linkData;

    /**
     * Key of the page with an "edit" menu, its button data, and the callback name sent to the page
     * when the button is tapped.
     */
    private String editKey;
    private WebEditToComplete editData;
    private String editCallback;
    /**
     * Key of the page that set the badge menu; setBadgeMenu does nothing while it is null.
     */
    private String badgeKey;

    /**
     * Object wrapped by WebJsBridgeFactory.create in initData and exposed to the page. Every
     * method that parses JSON catches any exception and only prints it, so malformed JSON or a
     * missing params field makes the call do nothing and send no reply.
     */
    public class JsBridge implements WebJsApi {

        @Override
        public void finishWeb() {
            // finish is posted to the UI thread, so other bridge methods such as syncState and
            // informNativeExecuteFunction can call finishWeb directly.
            runOnUiThread(WebActivity.this::finish);
        }

        @Override
        public void wxLogin() {
            RouterHelper.openRoute(WebActivity.this, "wxLogin");
        }

        @Override
        public void needReload(String param) {
            try {
                Gson gson = new Gson();
                WebJson<NeedReload> web = gson.fromJson(param,
                        new TypeToken<WebJson<NeedReload>>() {
                        }.getType());
                NeedReload data = web.params;
                // Only marks the page; the reload itself happens later, in onResume. Example: page
                // A sends reload true, the user opens another screen, and on return onResume finds
                // A's key in reloadedPages and reloads it.
                if (data.reload) {
                    runOnUiThread(() -> {
                        String key = openNetworkSettings();
                        reloadedPages.add(key);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }



        @Override
        public void checkInstalledApp(String param) {
            try {
                Gson gson = new Gson();
                WebJson<WebInstallModel> web = gson.fromJson(param,
                        new TypeToken<WebJson<WebInstallModel>>() {
                        }.getType());
                WebInstallModel data = web.params;
                // The result is sent as the string "true" or "false" made by String.valueOf,
                // wrapped in WebCallBackResult and passed to the page's callback.
                boolean r = AppUtil.isAppInstalled(getContext(), data.key);
                WebCallBackResult result = new WebCallBackResult(String.valueOf(r));
                openLink(web.callback, gson.toJson(result));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void share(String param) {
            try {
                Gson gson = new Gson();
                shareJson = gson
                        .fromJson(param, new TypeToken<WebJson<WebShare>>() {
                        }.getType());
                WebShare data = shareJson.params;
                // pendingAction and shareJson are set before sharing starts so that shareEvent can
                // tell this share's result apart and reply to its callback.
                pendingAction = STATE_SHARE;
                new ShareHelper(WebActivity.this).share(WebBridgeUtils.toShare(data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void releaseCase(String param) {
            try {
                Gson gson = new Gson();
                WebJson<WebCaseModel> web = gson.fromJson(param,
                        new TypeToken<WebJson<WebCaseModel>>() {
                        }.getType());
                WebCaseModel postEntrance = web.params;
                // Posts the case id to other screens through EventBus, then shows the
                // publish-success toast; no reply goes to the page.
                EventBus.getDefault()
                        .post(new CasePublishEvent(postEntrance.caseId));
                ToastUtils.showToast(getContext(), SessionStore.getInstance().getString(R.string.common_apply_publish_success));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void getDZJVersion(String param) {
            try {
                Gson gson = new Gson();
                // The params are parsed as a plain Object and not read; only the callback is used,
                // and it receives the app's version name.
                WebJson<Object> web = gson.fromJson(param,
                        new TypeToken<WebJson<Object>>() {
                        }.getType());
                String version = AppUtil.getVersionName(getContext());
                WebCallBackVersion backVersion = new WebCallBackVersion(version);
                openLink(web.callback, gson.toJson(backVersion));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showMenuButtons(String params) {
            try {
                WebJson<WebMenuBtns> web = new Gson()
                        .fromJson(params, new TypeToken<WebJson<WebMenuBtns>>() {
                        }.getType());
                List<WebMenuBtns.ButtonsBean> buttonsList = web.params.buttons;

                // The list is read on the calling thread and applied to the header on the UI
                // thread.
                runOnUiThread(() -> showMenuButtonList(buttonsList));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void showMenuButtonList(List<WebMenuBtns.ButtonsBean> buttonsList) {
            // A null or empty buttons list clears the right area with setRightIcon(0, null).
            if (buttonsList != null && buttonsList.size() > 0) {
                // Buttons are handled in list order, and menuType values other than the four
                // matched below are ignored. Each match stores the current page's key so
                // onPageLoaded can restore that menu later.
                for (WebMenuBtns.ButtonsBean bean : buttonsList) {
                    if (TextUtils.equals(bean.menuType, "share")) {
                        shareKey = openNetworkSettings();
                        shareData = WebBridgeUtils.toShare(bean.parseWebShare());
                        setRightIcon(R.drawable.common_icon_share, (View v) -> {
                            // Checked at click time: if toShare produced null, a default Share is
                            // built from app string resources, with the stored page key as its
                            // third argument.
                            if (shareData == null) {
                                shareData = new Share(SessionStore.getInstance().getString(com.common.base.R.string.case_lorvario),
                                        SessionStore.getInstance().getString(com.common.base.R.string.slogan), shareKey,
                                        Share.ShareType.NEWS);
                            }
                            new ShareHelper(WebActivity.this).share(shareData);
                        });
                    } else if (TextUtils.equals(bean.menuType, "search")) {
                        searchKey = openNetworkSettings();
                        searchData = bean.parseWebSearch();
                        setSearchMenu();
                    } else if (TextUtils.equals(bean.menuType, "linkTo")) {
                        linkKey = openNetworkSettings();
                        linkData = bean.parseWebLink();
                        setLinkMenu();
                    } else if (TextUtils.equals(bean.menuType, "edit")) {
                        editKey = openNetworkSettings();
                        editData = bean.parseWebEditToComplete();
                        // Stored so onHeadBackClick can call openLink with it when the edit button
                        // is tapped.
                        editCallback = bean.callback;
                        setEditMenu();
                    }
                }
            } else {
                setRightIcon(0, null);
            }
        }

        @Override
        public void syncState(String param) {
            try {
                Gson gson = new Gson();
                WebJson<WebCallbackSyn> web = gson.fromJson(param,
                        new TypeToken<WebJson<WebCallbackSyn>>() {
                        }.getType());
                WebCallbackSyn webCallbackSyn = web.params;
                // Missing params end the call with no event posted.
                if (webCallbackSyn == null) {
                    return;
                }
                // Dispatch is first on the type, then, for some types, on the action; a type or
                // action matching no branch does nothing.
                if (WebCallbackSyn.TYPE_APPLY_MSL.equals(webCallbackSyn.getType())) {
                    EventPoster.postRefreshBaseInfo();
                } else if (WebCallbackSyn.HISTORY_CASE.equals(webCallbackSyn.getType())) {
                    if (WebCallbackSyn.ACTION_LIKE.equals(webCallbackSyn.getAction())) {
                        //历史病例点赞
                        EventBus.getDefault().post(new PraiseEvent(webCallbackSyn.getSourceId()));
                    } else if (WebCallbackSyn.ACTION_DISLIKE.equals(webCallbackSyn.getAction())) {
                        //历史病例取消点赞
                        EventBus.getDefault().post(new PraiseEvent(webCallbackSyn.getSourceId(), false));
                    } else if (WebCallbackSyn.ACTION_COMMENT.equals(webCallbackSyn.getAction())) {
                        //历史病例评论
                        EventBus.getDefault().post(new CommentEvent(webCallbackSyn.getSourceId()));
                    } else if (WebCallbackSyn.ACTION_DELETE_COMMENT.equals(webCallbackSyn.getAction())) {
                        //历史病例删除评论
                        EventBus.getDefault().post(new CommentEvent(webCallbackSyn.getSourceId(), false));
                    }
                } else if (WebCallbackSyn.HOME_DOCTOR.equals(webCallbackSyn.getType())) {
                    if (WebCallbackSyn.ACTION_APPLY.equals(webCallbackSyn.getAction())) {
                        //申请家庭医生
                        EventBus.getDefault().post(new HomeDoctorSignEvent(1));
                    } else if (WebCallbackSyn.ACTION_CANCEL.equals(webCallbackSyn.getAction())) {
                        //解约家庭医生
                        EventBus.getDefault().post(new HomeDoctorSignEvent(0));
                    }
                } else if (WebCallbackSyn.PUBLISH_CASE.equals(webCallbackSyn.getType())) {
                    //病例发表
                    ToastUtils.showToast(getContext(), SessionStore.getInstance().getString(R.string.common_apply_publish_success));
                    EventBus.getDefault().post(new CasePublishEvent(webCallbackSyn.getSourceId()));
                } else if (WebCallbackSyn.PUBLISH_ARTICLE.equals(webCallbackSyn.getType())) {
                    //文章发表
                    EventBus.getDefault().post(new ArticlePublishEvent(webCallbackSyn.getSourceId()));
                } else if (WebCallbackSyn.PARTICIPATE_RESEARCH.equals(webCallbackSyn.getType())) {
                    //参与病例调研
                    EventBus.getDefault().post(new ParticipateResearchEvent(webCallbackSyn.getSourceId()));
                } else if (WebCallbackSyn.RECOMMEND_SCIENCE_PUSH_POPULAR.equals(webCallbackSyn.getType())) {
                    //科普热推
                    EventBus.getDefault().post(new RecommendSciencePushPopularEvent(webCallbackSyn.getSourceId()));
                } else if (WebCallbackSyn.ADD_PRODUCT_FEEDBACK.equals(webCallbackSyn.getType())) {
                    //发表产品报告
                    EventBus.getDefault().post(new AddProductFeedbackEvent());
                } else if (WebCallbackSyn.USER_INFO_CHANGE.equals(webCallbackSyn.getType())) {
                    // The base-info refresh is posted only once the asynchronous doctor info fetch
                    // calls back.
                    UserInfoManager.getInstance().fetchDoctorInfo(info -> onUserInfoChanged(info));
                } else if (WebCallbackSyn.HEALTH_CONSULTANT.equals(webCallbackSyn.getType())) {
                    //健管师签约成功
                    EventBus.getDefault().post(new SignedHealthyCounselorEvent());
                    // Finishes the page right after posting the signed event.
                    finishWeb();
                } else if (WebCallbackSyn.SWITCH_ACCOUNT.equals(webCallbackSyn.getType())){
                    String runAsToken=webCallbackSyn.getRunAsToken();

                    // An empty token, or one equal to the run-as token already held, ends the
                    // call, so repeated sync messages for the same account do not log out again.
                    if (TextUtils.isEmpty(runAsToken)
                            || TextUtils.equals(runAsToken, SessionStore.getInstance().getRunAsToken())) {
                        return;
                    }
                    // The current token is read before logout is called, and that value is what
                    // login receives along with the new run-as token.
                    String token = SessionStore.getInstance().getToken();
                    LogUtil.e("token","Web -> onLogout");

                    // 登出重新登录
                    SessionManager.logout(getContext(), true);
                    // On success the account switch ends through switchAccountAfterDelay; on
                    // failure it is only logged and the page stays open.
                    SessionManager.login(getContext(), token
                            , runAsToken, () -> {
                                switchAccountAfterDelay();
                            },()->{
                                logLoginFailure();
                            });
                } else if(WebCallbackSyn.SELECT_HOME_MEMBER.equals(webCallbackSyn.getType())){
                    // The generic data object is serialized back to JSON and parsed as
                    // SelectHealthTestTarget, turning an untyped map into the event type that is
                    // posted.
                    EventBus.getDefault().post(gson.fromJson(gson.toJson(webCallbackSyn.getData()),SelectHealthTestTarget.class));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void onUserInfoChanged(DoctorInfo info) {
            EventPoster.postRefreshBaseInfo();
        }

        private void switchAccountAfterDelay() {
            // Waits for the 800 timer set through RxSchedulers.timer, then shows the
            // switch-success toast and closes the page.
            RxSchedulers.timer(800, aLong -> onAccountSwitched(aLong));
        }

        private void onAccountSwitched(Long aLong) {
            ToastUtils.showToast(SessionStore.getInstance().getString(R.string.switch_account_success));
            finishWeb();
        }

        private void logLoginFailure() {
            LogUtil.e("WebActivity : login int fail ");
        }

        @Override
        public void reloadData(String params) {
            try {
                Gson gson = new Gson();
                WebJson<NativeCallWeb> web = gson.fromJson(params,
                        new TypeToken<WebJson<NativeCallWeb>>() {
                        }.getType());
                // Only stored, with no reply; a later call replaces the earlier params and
                // therefore the callback that receives reload events.
                reloadWeb = web.params;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void redirectApp(String params) {
            try {
                Gson gson = new Gson();
                WebJson<RedirectApp> web = gson.fromJson(params,
                        new TypeToken<WebJson<RedirectApp>>() {
                        }.getType());
                RedirectApp data = web.params;
                Uri uri = Uri.parse(data.url);
                // Links that DeepLinkHelper cannot handle are ignored. Unlike pushAppUrl, a
                // handled link here also closes this activity.
                if (DeepLinkHelper.canHandleLink(getContext(), uri)) {
                    runOnUiThread(() -> openAppAndFinish(data));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void checkDownloadedRes(String params) {
            try {
                Gson gson = new Gson();
                WebJson<DownloadRes> web = gson.fromJson(params,
                        new TypeToken<WebJson<DownloadRes>>() {
                        }.getType());
                DownloadRes downloadRes = web.params;
                // The cache file name is derived from the url by FileNameUtils. The reply carries
                // both the flag and the url, so the page can match each reply to its request.
                final boolean downloaded = FileUtil.existsInExternalCache(getContext(),
                        FileNameUtils.toFileName(downloadRes.url));
                openLink(web.callback, gson.toJson(new WebCallbackDownloadRes(downloaded,downloadRes.url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void setHeaderButtons(String jsonStr) {
            try {
                // Takes a raw JSON array of BossLink rather than a WebJson wrapper, so there is no
                // callback and no reply.
                List<BossLink> json = JsonUtil.jsonToList(jsonStr, BossLink[].class);
                setHeaderButtonsOnUi(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void invokeHardwareFeatures(String jsonStr) {
            try {
                Gson gson = new Gson();
                hardwareJson = gson
                        .fromJson(jsonStr, new TypeToken<WebJson<InvokeHardwareFeatures>>() {
                        }.getType());
                InvokeHardwareFeatures data = hardwareJson.params;
                if (data != null && data.type != null) {
                    // Only "scanCode" starts an action; the scanner opens later on the UI thread
                    // after the permission checks in requestScan.
                    switch (data.type) {
                        case "scanCode":
                            scanOnUiThread();
                            break;
                    }
                }
                // Set after the switch, for any type, so onActivityResult will accept the next
                // scan result.
                pendingAction = STATE_SCAN;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onMedBrainReady() {
        }

        @Override
        public void informNativeExecuteFunction(String params) {
            try {
                Gson gson = new Gson();
                WebJson<WebInvokeNativeFunction> web = gson.fromJson(params, new TypeToken<WebJson<WebInvokeNativeFunction>>() {
                }.getType());
                String type = web.params.type;
                // A null type throws inside the switch and is caught, so nothing happens; unknown
                // types are ignored.
                switch (type) {
                    case "scanHomeDoctor":
                        HomeDoctorManager.getInstance().certify(getContext());
                        // Starts certification, then closes the page.
                        finishWeb();
                        break;
                    case "closeWebView":
                        finishWeb();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void menuButtonsWithBadge(String params) {
            try {
                WebJson<WebMenuBtnWithNotice> web = new Gson()
                        .fromJson(params, new TypeToken<WebJson<WebMenuBtnWithNotice>>() {
                        }.getType());
                // Stored on the calling thread; the page key and header change happen on the UI
                // thread.
                badgeMenu = web.params;
                runOnUiThread(() -> {
                    badgeKey = openNetworkSettings();
                    setBadgeMenu();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void pushAppUrl(String params) {
            try {
                Gson gson = new Gson();
                WebJson<RedirectApp> web = gson.fromJson(params,
                        new TypeToken<WebJson<RedirectApp>>() {
                        }.getType());
                RedirectApp data = web.params;
                Uri uri = Uri.parse(data.url);
                // Same link check as redirectApp, but this activity stays open after the link is
                // opened.
                if (DeepLinkHelper.canHandleLink(getContext(), uri)) {
                    runOnUiThread(() -> pushApp(data));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void downLoadYsyApp(String params) {
            try {
                Gson gson = new Gson();
                WebJson<WebYsyDownLoad> web = gson.fromJson(params,
                        new TypeToken<WebJson<WebYsyDownLoad>>() {
                        }.getType());
                WebYsyDownLoad data = web.params;
                // Only urls that begin with the configured service base url start ApkUpdater; any
                // other url is ignored with no reply.
                if (data.url.startsWith(ApiConfig.getService().getBaseUrl())) {
                    new ApkUpdater(getContext(),data.url,data.version,true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void openDoctorCloudApp(String params) {
            // The params are not read; the launch intent comes from the package manager for the
            // fixed package name.
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.lorvario.dcloud");
            // no launch intent when the app is not installed
            if (intent == null) {
                return;
            }
            startActivity(intent);
        }
    }


    @Override
    protected void adaptScreen(Bundle savedInstanceState) {
        super.adaptScreen(savedInstanceState);
        // Pairs with the unregister call in onDestroy; the @Subscribe methods below receive events
        // only between the two.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // If the base initData already finished the activity, no bridge is added.
        if (isFinishing()) return;

        JsBridge jsBridge = new JsBridge();
        // The page's scripts call the JsBridge methods through this name.
        addJavascriptInterface(WebJsBridgeFactory.create(jsBridge), "appJs");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Releases the share API for this activity before the base teardown.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    private void scanOnUiThread() {
        runOnUiThread(this::requestScan);
    }


    private void requestScan() {
        // Camera permission is requested first; only once it is granted does the second check run
        // and the scanner open.
        PermissionUtils.requestCameraPermissions(this, new PermissionCallbackAdapter() {

            @Override
            public void onGranted() {
                // A false result from this check returns without opening the scanner.
                if (!CameraPermissionUtil.requestCameraPermission(WebActivity.this,
                        SessionStore.getInstance().getString(R.string.mfu_scan_permission_tip))) {
                    return;
                }
                // The result comes back to onActivityResult under REQUEST_CODE_SCAN.
                RouterHelper.getRouter().openScannerForResult(WebActivity.this, true, 0, REQUEST_CODE_SCAN);
            }
        });
    }


    private void setHeaderButtonsOnUi(List<BossLink> jsonArray) {
        runOnUiThread(() -> showHeaderButtons(jsonArray));
    }

    private void showHeaderButtons(List<BossLink> jsonArray) {
        // A null or empty array changes nothing, leaving any earlier header buttons in place.
        if (jsonArray != null && jsonArray.size() > 0) {
            // Records the current page so onPageLoaded keeps the right area visible for it.
            headerKey = openNetworkSettings();

            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (BossLink bossLink : jsonArray) {
                TextView textView = new TextView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // A 5 dp left margin, converted to pixels, spaces the text buttons apart.
                layoutParams.leftMargin = DensityUtil.dip2px(getContext(), 5);
                textView.setLayoutParams(layoutParams);
                textView.setText(bossLink.name);
                // setTextSize with a bare number uses scaled pixels, so the labels are 17 sp.
                textView.setTextSize(17);
                textView.setTextColor(getContext().getResources().getColor(R.color.common_27ad9a));
                textView.setOnClickListener(v -> onHeaderButtonClick(bossLink, v));
                linearLayout.addView(textView);
            }
            // The row of text buttons replaces the header's right layout.
            headLayout.setRightLayout(linearLayout);
        }
    }

    private void onHeaderButtonClick(BossLink bossLink, View v) {
        // Loads the button's linkTo address through loadUrl.
        loadUrl(bossLink.linkTo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEvent(ShareResultEvent event) {
        // Acts only when a share is pending; for any other state the event is ignored, but
        // pendingAction is still reset below.
        switch (pendingAction) {
            case STATE_SHARE:
                Gson gson = new Gson();
                // Success replies "true"; failure and cancel both reply "false", to the callback
                // saved in shareJson.
                WebCallBackResult result = new WebCallBackResult();

                ShareHelper.dispatchShareResult(event, new ShareHelper.ShareResultCallback() {
                    @Override
                    public void onSuccess() {
                        result.result = "true";
                        openLink(shareJson.callback, gson.toJson(result));
                    }

                    @Override
                    public void onFailure() {
                        result.result = "false";
                        openLink(shareJson.callback, gson.toJson(result));
                    }

                    @Override
                    public void onCancel() {
                        result.result = "false";
                        openLink(shareJson.callback, gson.toJson(result));
                    }
                });
                break;
            default:
                break;
        }
        // Cleared after every event, so a later share result with no new share() call sends no
        // reply.
        pendingAction = -1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(WebRefreshEvent event) {
        reloadPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitEventBus(LoginEvent event) {
        // A LoginEvent reloads the page the same way a WebRefreshEvent does.
        reloadPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitEventBus(ExitEvent event) {
        // closeActivity runs first so the override below drops the page's reload key before
        // finishing.
        closeActivity();
        finish();
    }


    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webReloadEventBus(WebReloadEvent event) {
        // Ignored until the page has called reloadData; otherwise the saved callback is called
        // with no argument.
        if (reloadWeb == null) {
            return;
        }
        openLink(reloadWeb.callback);
    }

    /**
     * 发消息给H5
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendMessageToH5(JsonToWebStringEvent event) {
        if (reloadWeb == null) {
            return;
        }
        // Same precondition as webReloadEventBus; the event's content string is passed to the
        // saved callback.
        openLink(reloadWeb.callback, event.content);
    }



    @Override
    protected void onPageLoaded(String tag, String url) {
        super.onPageLoaded(tag, url);
        // Keys are compared in the order search, share, link, badge, edit, and the first match
        // wins. A tag matching none of them, and not headerKey, clears the right area. Example: a
        // search menu set on page K shows on K, is cleared on page L, and returns when K loads
        // again.
        if (TextUtils.equals(searchKey, tag)) {
            setSearchMenu();
        } else if (TextUtils.equals(shareKey, tag)) {
            // This restored share button shares shareData as it is, without the default content
            // the first listener builds.
            setRightIcon(R.drawable.common_icon_share, this::onShareClick);
        } else if (TextUtils.equals(linkKey, tag)) {
            setLinkMenu();
        } else if (TextUtils.equals(badgeKey, tag)) {
            setBadgeMenu();
        } else if (TextUtils.equals(editKey, tag)) {
            setEditMenu();
        } else if (!TextUtils.equals(tag, headerKey)) {
            setRightIcon(0, null);
        } else {
            setRightVisible(true);
        }
    }

    private void onShareClick(final View v) {
        new ShareHelper(WebActivity.this).share(shareData);
    }

    private void setSearchMenu() {
        setRightIcon(R.drawable.common_search_title_right, this::openSearch);
    }

    private void openSearch(View v) {
        RouterHelper.getRouter().openSearch(getContext(), WebBridgeUtils.toSearchType(searchData));
    }

    private void setLinkMenu() {
        // Without link data the header is left unchanged.
        if (linkData != null) {
            setRightButton(linkData.title, this::onClickSetNetwork);
        }
    }

    private void onClickSetNetwork(View v) {
        loadUrl(linkData.url);
    }


    private void setEditMenu() {
        // Only editKey is checked here; the button uses editData's title.
        if (editKey != null) {
            setRightButton(editData.title, this::onHeadBackClick);
        }
    }

    private void onHeadBackClick(View v) {
        openLink(editCallback);
    }

    private void setBadgeMenu() {
        if (badgeKey != null) {
            // A badge menu with no title clears the right area; otherwise the number and type are
            // passed to setRightButtonExtra with the title.
            if (badgeMenu != null && !StringFormatUtils.isEmptyOrNull(badgeMenu.title)) {
                setRightButtonExtra(badgeMenu.title, this::openBadgeMenu, badgeMenu.number, badgeMenu.type);
            } else {
                setRightIcon(0, null);
            }
        }
    }

    private void openBadgeMenu(View v) {
        // nativeUrl takes priority and is opened as a deep link; if both urls are empty, the tap
        // does nothing.
        if (!StringFormatUtils.isEmptyOrNull(badgeMenu.nativeUrl)) {
            DeepLinkHelper.openLink(getContext(), Uri.parse(badgeMenu.nativeUrl));
        } else if (!StringFormatUtils.isEmptyOrNull(badgeMenu.url)) {
            loadUrl(badgeMenu.url);
        }
    }

    @Override
    public void showDownloadButton() {
        super.showDownloadButton();
        // After the base shows the download button, openLink is called with the name
        // "onbeforeunload".
        openLink("onbeforeunload");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only if the page now current was marked by needReload; the key stays in the set,
        // so each later resume reloads it too.
        if (reloadedPages.contains(openNetworkSettings())) {
            reloadPage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three must hold, so a cancelled scan, another request code, or a result arriving
        // with no scan pending sends no reply.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SCAN
                && pendingAction == STATE_SCAN) {
            // The scanned text is read from the "scanResult" extra and sent to the callback saved
            // in hardwareJson.
            String result = data.getStringExtra("scanResult");
            WebCallbackInvokeHardwareFeatures features = new WebCallbackInvokeHardwareFeatures(
                    result);
            Gson gson = new Gson();
            openLink(hardwareJson.callback, gson.toJson(features));
            pendingAction = -1;
        }
    }

    private void pushApp(RedirectApp data) {
        // Opens the link and leaves this activity open.
        DeepLinkHelper.openLink(getContext(), Uri.parse(data.url));
    }

    private void openAppAndFinish(RedirectApp data) {
        // Opens the link, then closes and finishes this activity.
        DeepLinkHelper.openLink(getContext(), Uri.parse(data.url));
        closeActivity();
        finish();
    }

    @Override
    protected void closeActivity() {
        // Drops the reload flag for the current page before the base close runs.
        if (reloadedPages.contains(openNetworkSettings())) {
            reloadedPages.remove(openNetworkSettings());
        }
        super.closeActivity();
    }
}
