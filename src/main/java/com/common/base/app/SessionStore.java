/*
 * Holds the app-wide session in one eager singleton. The application context, auth and run-as
 * tokens, company id, server URL, channel, push client and flags are kept in memory and backed by
 * MMKV and several private shared-preference files. init must run first, since getContext and most
 * accessors call checkInitialized, which throws while no context is set. Tokens and company id are
 * kept in fields and reloaded lazily from MMKV. User-scoped values live in the users preferences
 * file, which logout wipes together with the tokens and module state.
 */
package com.common.base.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.common.base.im.ModuleManager;
import com.common.base.model.AppSettingsV2;
import com.common.base.util.AppConfig;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.util.support.DoctorSession;
import com.common.base.view.widget.webview.WebViewHelper;
import com.push.client.PushClient;
import com.galbetra.android.lib.build.BuildInfo;
import com.galbetra.android.lib.util.AppUtil;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.MmkvStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;

/**
 * ## SessionStore
 * 保存用户会话数据
 */
@SuppressWarnings("ALL")
public class SessionStore {

    /**
     * Created eagerly at class load, so getInstance never returns null, but context stays null
     * until init.
     */
    private static SessionStore instance = new SessionStore();

    private Context context;

    private String token;

    private String runAsToken;

    private String companyId;

    private String serverUrl;

    private String channel;

    private Object pushClient;

    private boolean debugMode;

    private boolean enabled = true;

    private static final String USERS_PREF = "users";

    private static final String COOKIES_PREF = "cookies";

    private static final String COOKIE_KEY = "cookie";

    private static final String IP_PROVINCE_KEY = "ipProvinceCode";

    private static final String GOVERNMENT_ID_KEY = "governmentId";

    private static final String COMPANY_ID_KEY = "KEY_COMPANY_ID";

    private static final String TOKEN_KEY = "token";

    private static final String RUN_AS_TOKEN_KEY = "runAsToken";

    private static final String TREATY_ID_KEY = "treatyId";

    private static final String CARD_TYPE_KEY = "cardType";

    private static final String IP_PREF = "ip";

    private static final String IP_KEY = "ip";

    private static final String APP_PREF = "key_app";

    private static final String APP_SETTING_KEY = "app_setting";

    private static final String FIRST_IN_KEY = "SP_FIRSTIN";

    private static final String FIRST_IN_VERSION_KEY = "SP_FIRSTIN_SAME_VCODE";

    private static final String LONG_CLICK_TIP_KEY = "SP_LONGCLICK_MESSAGE";

    /**
     * Only one listener is kept; setListener replaces the previous one, and the notify calls do
     * nothing while it is null.
     */
    private SessionListener listener;

    private SessionStore() {
    }

    public static SessionStore getInstance() {
        return instance;
    }

    public void setPushClient(Object pushClient) {
        this.pushClient = pushClient;
    }

    public Object getPushClient() {
        return pushClient;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Destroys all modules before clearing credentials, then drops both tokens from memory and
     * MMKV. It synchronously commits an emptied users file, which removes treaty id and card type
     * with it. Finally it clears cached user info and calls WebViewHelper.initWebEnvironment.
     * Cookies, IP, app settings and company id are not touched here.
     */
    public void logout() {
        LogUtil.e("token", "Clear token -> ");

        //销毁所有模块
        ModuleManager.getInstance().destroy();

        token = null;
        runAsToken = null;


        MmkvStore.remove(TOKEN_KEY);
        MmkvStore.remove(RUN_AS_TOKEN_KEY);

        getUsersPrefs().edit().clear().commit();
        UserInfoManager.getInstance().clearDoctorInfo();
        DoctorSession.getInstance().clearDoctorInfo();
        WebViewHelper.initWebEnvironment(getContext());

    }

    /**
     * Keeps the application context rather than the one passed in; serverUrl is held in memory
     * only.
     */
    public void init(Context context, String serverUrl) {
        this.context = context.getApplicationContext();
        setServerUrl(serverUrl); //保存服务器
    }

    public void setListener(SessionListener listener) {
        this.listener = listener;
    }

    public void notifyStart(Context context, String sessionId) {
        if (listener != null) listener.onStart(context, sessionId);
    }

    public void notifyEnd(Context context, String sessionId) {
        if (listener != null) listener.onEnd(context, sessionId);
    }

    public void notifyEvent(Context context, String sessionId, String event, int count) {
        if (listener != null) listener.onEvent(context, sessionId, event, count);
    }

    /**
     * Returns true once init has set the context; before that it throws NullPointerException
     * instead of returning false.
     */
    private boolean checkInitialized() {
        if (context == null) {
            LogUtil.e("F is not init");
            throw new NullPointerException("must init first");
        }
        return true;
    }

    public Context getContext() {
        checkInitialized();
        return context;
    }

    public String getString(int resId) {
        checkInitialized();
        return context.getString(resId);
    }

    /**
     * @return 是否用于调试
     * @deprecated 使用com.dzj.android.lib.build.BuildInfo#DEBUG
     */
    @Deprecated
    public boolean isDebugBuild() {
        return BuildInfo.DEBUG;
    }

    /**
     * Each of these flags lives in its own preference file named after its key.
     */
    public void markNotFirstLaunch() {
        if (!checkInitialized()) return;
        SharedPreferences pref = context.getSharedPreferences(
                FIRST_IN_KEY, Context.MODE_PRIVATE);
        pref.edit().putBoolean(FIRST_IN_KEY, false).apply();
    }

    /**
     * Defaults to true until markNotFirstLaunch has written false.
     */
    public boolean isFirstLaunch() {
        if (!checkInitialized()) return true;
        SharedPreferences pref = context.getSharedPreferences(
                FIRST_IN_KEY, Context.MODE_PRIVATE);
        return pref.getBoolean(FIRST_IN_KEY, true);
    }

    public void saveFirstInVersion() {
        if (!checkInitialized()) return;
        int versionCode = AppUtil.getVersionCode(context);
        SharedPreferences pref = context.getSharedPreferences(
                FIRST_IN_VERSION_KEY, Context.MODE_PRIVATE);
        pref.edit().putInt(FIRST_IN_VERSION_KEY, versionCode).apply();
    }

    /**
     * The stored code defaults to -1, so this is true until saveFirstInVersion runs. For example,
     * stored 12 with 13 installed gives true, and equal codes give false.
     */
    public boolean isNewVersion() {
        if (!checkInitialized()) return true;
        SharedPreferences pref = context.getSharedPreferences(
                FIRST_IN_VERSION_KEY, Context.MODE_PRIVATE);
        int lastedVersionCode = pref.getInt(FIRST_IN_VERSION_KEY, -1);
        int versionCode = AppUtil.getVersionCode(context);
        return versionCode != lastedVersionCode;
    }

    public void disableLongClickTip() {
        if (!checkInitialized()) return;
        SharedPreferences pref = context.getSharedPreferences(
                LONG_CLICK_TIP_KEY, Context.MODE_PRIVATE);
        pref.edit().putBoolean(LONG_CLICK_TIP_KEY, false).apply();
    }

    /**
     * True until disableLongClickTip has been called once.
     */
    public boolean isLongClickTipEnabled() {
        if (!checkInitialized()) return true;
        SharedPreferences pref = context.getSharedPreferences(
                LONG_CLICK_TIP_KEY, Context.MODE_PRIVATE);
        return pref.getBoolean(LONG_CLICK_TIP_KEY, true);
    }

    private SharedPreferences getUsersPrefs() {
        return context.getSharedPreferences(USERS_PREF, Context.MODE_PRIVATE);
    }

    private SharedPreferences getCookiesPrefs() {
        return context.getSharedPreferences(COOKIES_PREF, Context.MODE_PRIVATE);
    }

    public void setIpProvinceCode(String provinceCode) {
        if (!checkInitialized()) return;

        getCookiesPrefs().edit().putString(IP_PROVINCE_KEY, provinceCode).apply();
    }

    public void setGovernmentId(String site) {
        if (!checkInitialized()) return;

        MmkvStore.putString(GOVERNMENT_ID_KEY, site);
    }

    public String getGovernmentId() {
        if (!checkInitialized()) return "";

        return MmkvStore.getString(GOVERNMENT_ID_KEY);
    }

    /**
     * Stored in the cookies file, which logout does not clear.
     */
    public void setCookies(HashSet<String> cookies) {
        if (!checkInitialized()) return;
        getCookiesPrefs().edit().putStringSet(COOKIE_KEY, cookies).apply();
    }

    public HashSet<String> getCookies() {
        if (!checkInitialized()) return new HashSet<>();
        // Copies the set because Android asks callers not to modify the instance returned by
        // getStringSet; a missing key yields an empty set.
        return new HashSet<String>(getCookiesPrefs().getStringSet(COOKIE_KEY, new HashSet<>()));
    }


    /**
     * The field is updated before the initialisation check, so the in-memory token changes even
     * when the MMKV write cannot happen.
     */
    public void setToken(String token) {
        LogUtil.e("token", "Save token -> ");
        this.token = token;
        if (!checkInitialized()) return;
        MmkvStore.putString(TOKEN_KEY, token);
    }

    /**
     * Loads from MMKV only while the field is null. An empty result is cached as "", so later
     * calls skip MMKV until setToken or logout changes the field.
     */
    public String getToken() {
        if (checkInitialized()) {
            if (token == null) {
                token = MmkvStore.getString(TOKEN_KEY, "");
            }
            return token;
        }
        return "";
    }

    public void setRunAsToken(String runAsToken) {
        this.runAsToken = runAsToken;
        if (!checkInitialized()) return;
        MmkvStore.putString(RUN_AS_TOKEN_KEY, runAsToken);
    }

    /**
     * Follows the same lazy loading and caching rules as getToken, keyed by RUN_AS_TOKEN_KEY.
     */
    public String getRunAsToken() {
        if (checkInitialized()) {
            if (runAsToken == null) {
                runAsToken = MmkvStore.getString(RUN_AS_TOKEN_KEY, "");
            }
            return runAsToken;
        }
        return "";
    }

    /**
     * Kept in the users file, so logout removes it; an absent value reads as 0.
     */
    public void setTreatyId(long treatyId) {
        if (!checkInitialized()) return;
        getUsersPrefs().edit().putLong(TREATY_ID_KEY, treatyId).apply();
    }

    public long getTreatyId() {
        if (!checkInitialized()) return 0;
        return getUsersPrefs().getLong(TREATY_ID_KEY, 0);
    }

    public void clearTreatyId() {
        if (!checkInitialized()) return;
        getUsersPrefs().edit().remove(TREATY_ID_KEY).apply();
    }

    public void setCardType(String cardType) {
        if (!checkInitialized()) return;
        getUsersPrefs().edit().putString(CARD_TYPE_KEY, cardType).apply();
    }

    public String getCardType() {
        if (!checkInitialized()) return "";
        return getUsersPrefs().getString(CARD_TYPE_KEY, "");
    }

    private static final String DEFAULT_IP = "http://api.example/";

    /**
     * Only the in-memory field changes and nothing is persisted, so init must supply the URL on
     * every launch.
     */
    public void setServerUrl(String ip) {
        serverUrl = ip;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    private SharedPreferences getIpPrefs() {
        return context.getSharedPreferences(IP_PREF, Context.MODE_PRIVATE);
    }

    public void setIp(String ip) {
        if (!checkInitialized()) return;

        getIpPrefs().edit().putString(IP_KEY, ip).apply();
    }

    /**
     * Returns DEFAULT_IP when no IP has been saved.
     */
    public String getIp() {
        if (!checkInitialized()) return DEFAULT_IP;

        return getIpPrefs().getString(IP_KEY, DEFAULT_IP);
    }


    private SharedPreferences getAppPrefs() {
        return context.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
    }

    /**
     * Serialised as one JSON string with Gson; getAppSettings reads it back using a TypeToken for
     * the list type.
     */
    public void setAppSettings(List<AppSettingsV2> appSettings) {
        if (!checkInitialized()) return;
        Gson gson = new Gson();
        getAppPrefs().edit().putString(APP_SETTING_KEY, gson.toJson(appSettings)).apply();
    }

    /**
     * Returns null for a missing or empty entry and for JSON that Gson cannot parse, so callers
     * must handle null rather than an empty list.
     */
    public List<AppSettingsV2> getAppSettings() {
        if (!checkInitialized()) return null;
        String str = getAppPrefs().getString(APP_SETTING_KEY, "");
        if (StringFormatUtils.isEmptyOrNull(str)) return null;

        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<AppSettingsV2>>() {
            }.getType();
            return gson.fromJson(str, type);
        } catch (Exception e) {
            return null;
        }
    }

    public void clearAppSettings() {
        getAppPrefs().edit().remove(APP_SETTING_KEY).apply();
    }

    public AppConfig getUtils() {
        return AppConfig.getInstance();
    }

    /**
     * Logged in means getToken returns a non-empty string, which may load the token lazily from
     * MMKV.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(SessionStore.getInstance().getToken());
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Does nothing when no push client is set. An object that is not a PushClient, set through
     * setPushClient, fails the cast with ClassCastException.
     */
    public void sendPushMessage(Object message) {
        if (pushClient == null) return;
        ((PushClient) pushClient).send(message);
    }

    /**
     * The field always takes the new value, but only a non-empty id is written to MMKV. Clearing
     * it in memory therefore keeps the stored id for getCompanyQuery to reload.
     */
    public void setCompanyId(String companyId) {
        LogUtil.e("companyId", "Save companyId -> companyId : " + companyId);
        this.companyId = companyId;
        if (!checkInitialized()) return;
        if (!StringFormatUtils.isEmptyOrNull(companyId))
            MmkvStore.putString(COMPANY_ID_KEY, companyId);
    }

    /**
     * Reloads the id from MMKV whenever the field is empty, then builds a governmentId query
     * parameter from it.
     */
    public String getCompanyQuery() {
        if (checkInitialized()) {
            if (StringFormatUtils.isEmptyOrNull(companyId)) {
                companyId = MmkvStore.getString(COMPANY_ID_KEY);
            }
            return "governmentId=" + companyId;
        }
        return "governmentId=8cc0c5cea20745bdafe669622faa8382";
    }

    /**
     * Looks up an MMKV boolean keyed by the current user id, defaulting to false.
     */
    public boolean isKeyFlagSet() {
        if (checkInitialized()) {
            return MmkvStore.getBoolean(UserInfoManager.getInstance().getUserId(), false);
        }
        return false;
    }

    public boolean isAvailable() {
        return true;
    }

    public String getProvinceQuery() {
        return "ipProvinceCode=640000";
    }

}
