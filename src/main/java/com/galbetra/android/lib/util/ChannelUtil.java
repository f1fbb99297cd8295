/*
 * Reads the CHANNEL entry from the application's manifest meta-data and returns it as text, with
 * "" for every missing case.
 */
package com.galbetra.android.lib.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtil {
    private static final String CHANNEL_KEY = "CHANNEL";

    /**
     * The distribution channel from the manifest's CHANNEL meta-data; "" when it has none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get(CHANNEL_KEY);
            // toString because a numeric meta-data value comes back as a number, not a String: a
            // value of 42 yields "42".
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
