package com.lorvario.dcloudnx;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.common.base.api.HttpClientProvider;
import com.common.base.api.impl.HttpClientProviderImpl;
import com.common.base.app.ForegroundTracker;
import com.common.base.app.SessionStore;
import com.common.base.im.AuthService;
import com.common.base.im.ModuleManager;
import com.common.base.im.SessionService;
import com.common.base.view.widget.webview.WebViewHelper;
import com.galbetra.android.lib.base.ProviderManager;
import com.galbetra.android.lib.build.BuildInfo;
import com.galbetra.android.lib.config.AppConfig;
import com.galbetra.android.lib.config.BuildConfig;
import com.galbetra.android.lib.config.BuildEnv;
import com.galbetra.android.lib.config.DebugConfig;
import com.galbetra.android.lib.config.LibConfig;
import com.galbetra.android.lib.util.AppUtil;
import com.galbetra.android.lib.util.ChannelUtil;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.StartTimeRecorder;
import com.galbetra.android.lib.util.Utils;
import com.lorvario.dcloudnx.im.rong.CustomExtensionModule;
import com.lorvario.dcloudnx.realm.RealmMigration;
import com.lorvario.dcloudnx.service.RongImHelper;
import com.lorvario.dcloudnx.service.YouzanMallHelper;
import com.lorvario.dcloudnx.util.PushLinkRouter;
import com.push.client.PushClient;
import com.taobao.sophix.SophixManager;
import com.tencent.mmkv.MMKV;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;

/**
 * Starts the app's parts in the order they depend on one another: the build flags, the utility
 * library, the key-value store and the session, the HTTP client (before RetrofitManager is first
 * touched), the Realm database, IM and mall behind the module manager, then the foreground
 * tracker and the shared WebView.
 */
public class DCloudApplication extends Application {
    private static final long REALM_SCHEMA_VERSION = 1L;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // PatchLoader (LaunchAct) queries for patches, so the hot-fix manager starts first.
        SophixManager.getInstance().setContext(this).initialize();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StartTimeRecorder.mark("cold_start");
        // A debuggable build is the test build: it talks to the server saved as the IP setting.
        // SessionStore's debug mode is not set here: it stays off, as in a user's build.
        boolean debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        LibConfig.debug = debug;
        LibConfig.isDebug = debug;
        LibConfig.DEBUG = debug;
        BuildConfig.DEBUG = debug;
        BuildEnv.isTestEnv = debug;
        DebugConfig.isDebug = debug;
        AppConfig.debug = debug;
        BuildInfo.DEBUG = debug;
        LogUtil.isDebug = debug;

        Utils.init(this);
        MMKV.initialize(this);

        SessionStore session = SessionStore.getInstance();
        session.init(this, "DCloud/" + AppUtil.getAppVersion(this));
        session.setChannel(ChannelUtil.getChannel(this));
        PushClient pushClient = new PushClient();
        // A tapped push notification opens the link in its payload.
        pushClient.setNotificationClickListener(PushLinkRouter::routeFromPush);
        session.setPushClient(pushClient);

        HttpClientProviderImpl httpClientProvider = new HttpClientProviderImpl();
        httpClientProvider.init(this);
        ProviderManager.getInstance().register(HttpClientProvider.class, httpClientProvider);

        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(REALM_SCHEMA_VERSION)
                .migration(new RealmMigration())
                .build());

        RongIM.init(this);
        RongExtensionManager.getInstance().registerExtensionModule(new CustomExtensionModule());
        ModuleManager.getInstance().register(SessionService.class, new RongImHelper());
        ModuleManager.getInstance().register(AuthService.class, new YouzanMallHelper());
        ModuleManager.getInstance().init();

        ForegroundTracker.init(this);
        WebViewHelper.initSharedWebView(this);
    }
}
