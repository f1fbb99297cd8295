/*
 * Reads the BSSID of the current Wi-Fi access point through the WifiManager of the application
 * context.
 */
package com.galbetra.android.lib.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiUtils {

    /**
     * The BSSID of the connected Wi-Fi access point; null when there is none or it can't be read.
     */
    public static String getBssid(Context context) {
        try {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = manager == null ? null : manager.getConnectionInfo();
            return info == null ? null : info.getBSSID();
        } catch (SecurityException e) {
            return null;
        }
    }
}
