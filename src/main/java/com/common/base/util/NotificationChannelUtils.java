/*
 * Registers notification channels on Android O (API 26) and later and does nothing on older
 * versions; the two short helpers fix the importance at default or minimum and delegate to the
 * four-argument form.
 */
package com.common.base.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationChannelUtils {

    public static void createChannel(Context context, String channelId, String channelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context, channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    public static void createLowPriorityChannel(Context context, String channelId, String channelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context, channelId, channelName, NotificationManager.IMPORTANCE_MIN);
        }
    }

    /**
     * The version is checked again here, so callers of this public form need no check of their
     * own; a null NotificationManager skips registration silently.
     */
    public static void createChannel(Context context, String channelId, String channelName, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }
    }
}
