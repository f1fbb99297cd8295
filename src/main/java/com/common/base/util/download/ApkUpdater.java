/*
 * Downloads an APK from a URL on a background thread into an app file, then installs it. The
 * three-argument constructor first posts a custom notification with id 100. The four-argument
 * constructor only starts the download. The download thread sends whole percentages to
 * progressHandler: below 100 it updates the notification text, and at 100 it cancels the
 * notification and calls installApk. In silent mode it only reacts to 100. Debug builds install at
 * once; other builds check the file asynchronously and then install it or show an error toast.
 */
package com.common.base.util.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.util.FileUtil;
import com.galbetra.android.lib.config.BuildConfig;
import com.galbetra.android.lib.util.AppUtil;
import com.galbetra.android.lib.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 功能：更新apk
 */

public class ApkUpdater {

    private Context context;

    private NotificationManager notificationManager;

    private Notification notification;

    private String apkPath;

    /**
     * When this is true, notificationManager and notification are never set, so the handler must
     * stay out of the notification branches.
     */
    private boolean silent = false;

    public ApkUpdater(Context context, String url, String apkPath) {
        this.context = context;
        this.apkPath = apkPath;
        showProgressNotification(url);
    }

    public ApkUpdater(Context context, String url, String apkPath, boolean silent) {
        this.context = context;
        this.apkPath = apkPath;
        this.silent = silent;
        prepare(url);
    }

    // 静默下载: no notification, the progress handler installs the finished file
    private void prepare(String url) {
        downloadApk(url, progressHandler);
    }

    //下载文件通知,显示下载进度
    private void showProgressNotification(final String url) {
        NotificationCompat.Builder builder;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The layout's notify_update_values_tv text view is the one progressHandler later rewrites
        // with the percentage.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.common_view_notify);
        builder = new NotificationCompat.Builder(context, SessionStore.getInstance().getString(R.string.notification_channel_down_apk_id))
                .setSmallIcon(R.drawable.ic_launcher)
                .setCustomContentView(remoteViews);
        notification = builder.build();
        // The id 100 is shared with the handler's notify and cancel calls, so it must change in
        // all three places together or the notification will outlive the download.
        notificationManager.notify(100, notification);
        // progressHandler is a field initializer, so it already holds its Handler when the
        // constructor body reaches this call.
        downloadApk(url, progressHandler);
    }

    //下载apk
    private void downloadApk(final String url, final Handler progressHandler) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // 创建URL对象
                URL u = null;
                try {
                    u = new URL(url);
                    // 创建HttpURLConnection对象
                    HttpURLConnection conn = (HttpURLConnection) u.openConnection();
                    conn.setDoInput(true);
                    // 发送http请求
                    conn.connect();
                    // 得到连接的输入流
                    InputStream is = conn.getInputStream();
                    //得到请求的文件长度
                    long fileLength = conn.getContentLength();
                    // 创建字节流对象
                    byte[] buf = new byte[1024 * 4];
                    // 创建写出的流
                    File file = FileUtil.getAppFile(FileUtil.getApkFileName(apkPath));
                    FileOutputStream fos = new FileOutputStream(file);
                    int len = 0;
                    int progress = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);// 写出到文件
                        // Progress is measured from the file's size on disk after each write, not
                        // by counting bytes read.
                        long fileLen = file.length();
                        // For example, 1,500,000 bytes written of 3,000,000 gives 50; with no
                        // known length the percent stays 0.
                        int percent = fileLength > 0 ? (int) ((100 * fileLen) / fileLength) : 0;
                        // Only a changed percent divisible by 10, 4 or 7 is sent, which limits
                        // notification updates: 28 is sent, 13 is skipped. Because progress starts
                        // at 0, a 0 is never sent. 100 passes the test, so a fully read body of
                        // known length ends with the 100 that triggers install.
                        if (progress != percent && (percent % 10 == 0 || percent % 4 == 0 || percent % 7 == 0)) {
                            progress = percent;
                            progressHandler.sendEmptyMessage(percent);
                        }
                    }
                    fos.flush();
                    fos.close();
                    is.close();// 关闭输入流
                    // With no length, the loop sent nothing, so this single 100 is what triggers
                    // the install.
                    if (fileLength <= 0) progressHandler.sendEmptyMessage(100);// no length given: the whole file is read
                } catch (IOException e) {
                    // After an IOException no further message is sent, so the notification is
                    // neither cancelled nor followed by an install.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs ApkUpdater, so
     * handleMessage runs there and not on the download thread; msg.what carries the percentage.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (silent) {
                if (msg.what >= 100) installApk();
            } else if (msg.what < 100) {//下载中
                notification.contentView.setTextViewText(R.id.notify_update_values_tv, SessionStore.getInstance().getString(R.string.downloading) + msg.what + "%");
                notificationManager.notify(100, notification);
            } else {//下载完毕后变换通知形式
                notification.contentView.setTextViewText(R.id.notify_update_values_tv, SessionStore.getInstance().getString(R.string.download_finish));
                notificationManager.cancel(100);
                installApk();
            }
        }
    };

    //安装apk
    private void installApk() {
        // Debug builds skip the validity check and install straight away.
        if (BuildConfig.DEBUG) {
            AppUtil.installApk(context, FileUtil.getApkFile(apkPath));
            return;
        }

        // The check runs asynchronously and its result is forwarded to onDownloadResult.
        FileUtil.checkApkValidAsync(apkPath, isSuccess -> onDownloadResult(isSuccess));
    }

    private void onDownloadResult(Boolean isSuccess) throws Exception {
        if (isSuccess) {
            AppUtil.installApk(context, FileUtil.getApkFile(apkPath));
        } else {
            // A failed check only shows a toast; the download is not retried.
            ToastUtils.showErrorToast(context, SessionStore.getInstance().getString(R.string.download_app_fail_please_try_again));
        }
    }
}
