/*
 * Reads the active network from ConnectivityManager through the application context and reduces it
 * to a connected flag or a coarse type. Both public checks share activeNetwork, and a missing
 * manager or a missing network counts as not connected.
 */
package com.galbetra.android.lib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The state of the device's network connection.
 */
public class NetworkUtil {

    public enum NetworkType {
        NONE, WIFI, MOBILE, OTHER
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static NetworkType getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is still connecting counts as NONE, which matches
        // isNetworkConnected returning false.
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.MOBILE;
            // Every other type, such as Ethernet, VPN or Bluetooth, lands here.
            default:
                return NetworkType.OTHER;
        }
    }
}
