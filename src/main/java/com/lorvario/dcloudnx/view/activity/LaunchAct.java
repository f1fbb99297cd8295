/*
 * Shows nothing and only routes the user onward. When the app is already running and launched
 * again from the launcher, it just finishes. Otherwise it starts launch statistics on a background
 * thread and requests storage permission. When permission is granted it loads the patch, creates
 * the app folder and, after 100 ms, opens FlashAct on first launch or the "main" route afterwards.
 * When permission is denied, or app settings are opened, it finishes. In debug builds it records
 * start-up timings through StartTimeRecorder.
 */
package com.lorvario.dcloudnx.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.common.base.app.DeviceIdStore;
import com.common.base.app.SessionStore;
import com.common.base.util.RxSchedulers;
import com.common.base.util.TraceUtil;
import com.common.base.util.analyse.AnalyseTracker;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.util.PatchLoader;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.config.LibConfig;
import com.galbetra.android.lib.util.AppUtil;
import com.galbetra.android.lib.util.ChannelUtil;
import com.galbetra.android.lib.util.DeviceUtil;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.NetworkUtil;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.StartTimeRecorder;
import com.galbetra.android.lib.util.ThreadUtils;
import com.galbetra.android.lib.util.Utils;
import com.gavin.permission.PermissionCallbackAdapter;
import com.gavin.permission.PermissionUtils;

import java.io.File;

/**
 * @description 此页面不做任何显示，根据不同条件跳转到指定页面
 * 1、首次加载跳转引导页
 * 2、非首次加载跳转主页
 */
public class LaunchAct extends BaseActivity {

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // No layout resource is given, matching a screen that displays nothing itself.
        return 0;
    }


    @Override
    protected void adaptScreen(Bundle savedInstanceState) {
        super.adaptScreen(savedInstanceState);
        // This trace section is closed in onWindowFocusChanged, but only on focus when this is not
        // the first launch.
        TraceUtil.beginSection("DZJ_LaunchAct");
        if (LibConfig.debug) {
            long cold_start_time = StartTimeRecorder.elapsed("cold_start");
            // A non-positive elapsed value is stored as 0, so appStartTime is never negative.
            StartTimeRecorder.appStartTime = cold_start_time <= 0L ? 0L : cold_start_time;
            LogUtil.i("Start Time : application start time " + StartTimeRecorder.appStartTime);
            StartTimeRecorder.mark("hot_start");
            // The "page" mark is read back in onWindowFocusChanged to log how long this page took
            // to show.
            StartTimeRecorder.mark("page");
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // 应用已在运行时再次从桌面启动，直接关闭本页
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            // Both the launcher category and the MAIN action are needed; other intents carry on
            // through the normal flow.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // Statistics start before, and regardless of, the permission result.
        reportLaunch();
        PermissionUtils.requestStoragePermissions(this, new PermissionCallbackAdapter() {
            @Override
            public void onGranted() {
                PatchLoader.getInstance().loadPatch();
                createAppFolder();
                RxSchedulers.timer(100L, l -> openMain(l));
            }

            private void openMain(Long l) {
                startNext();
            }

            @Override
            public void onDenied() {
                super.onDenied();
                // Denial ends the flow without opening any next screen.
                finish();
            }

            @Override
            public void openAppSettings(Activity mActivity) {
                super.openAppSettings(mActivity);
                finish();
            }

        });
    }

    private void createAppFolder() {
        // The folder is "dzj" directly under the external storage root; mkdir creates only that
        // last level.
        String path = Environment.getExternalStorageDirectory() + "/dzj";
        File path1 = new File(path);
        if (!path1.exists()) {
            path1.mkdir();
        }
    }

    private void startNext() {
        // The first-launch flag is cleared by FlashAct's button, so only the first run reaches the
        // guide.
        if (!SessionStore.getInstance().isFirstLaunch()) {
            Intent intent = RouterHelper.resolveRouteIntent(this, "main");
            if (getIntent() != null) {
                // Forwards any "link" extra from the launching intent to the main screen, or null
                // when there is none.
                intent.putExtra("link", getIntent().getStringExtra("link"));
            }
            startActivity(intent);
        } else {
            startActivity(new Intent(this, FlashAct.class));
        }
        // Finishing keeps this routing screen off the back stack whichever target was started.
        finish();
    }

    private void reportLaunch() {
        //启动统计数据获取任务
        LaunchStatsTask stasTask = new LaunchStatsTask();
        ThreadUtils.execute(stasTask);
    }

    /**
     * Static, so the queued task keeps no reference to the activity and reads the context from
     * Utils.getApp().
     */
    static class LaunchStatsTask implements Runnable {
        @Override
        public void run() {
            DeviceIdStore.saveDeviceId();
            Context context = Utils.getApp().getApplicationContext();
            // The session is started with device, app version, screen, network type and channel
            // values gathered at the moment the task runs.
            AnalyseTracker.getInstance().initSession("101001", DeviceUtil.getOsVersion(), AppUtil.getAppVersion(context), DeviceUtil.getDeviceName(), ScreenUtils.getScreenSize(context), NetworkUtil.getNetworkType(context).toString(), ChannelUtil.getChannel(Utils.getApp()));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        boolean isFirstLaunch = SessionStore.getInstance().isFirstLaunch();
        // On first launch the section stays open, since this branch needs the first-launch flag to
        // be false.
        if (hasFocus && !isFirstLaunch) {
            TraceUtil.endSection();
            if (LibConfig.debug) {
                long appTime = StartTimeRecorder.elapsed("page");
                LogUtil.i("Start Time : launch page start time " + appTime);
            }
        }
    }

    @Override
    protected void closeActivity() {
        super.closeActivity();
        if (LibConfig.debug) {
            // In debug builds the recorded timing marks are cleared when this screen closes.
            StartTimeRecorder.reset();
        }
    }
}
