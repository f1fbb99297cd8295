/*
 * Generates a device identifier once and keeps it in private shared preferences, so getDeviceId
 * returns the same value across launches.
 */
package com.common.base.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.galbetra.android.lib.util.DeviceUtil;

public class DeviceIdStore {

    private static final String PREF_NAME = "SP_NAME_DEVICE_ID";

    private static final String DEVICE_ID_KEY = "SP_KEY_DEVICE_ID";

    public static void saveDeviceId() {
        SharedPreferences pref = SessionStore.getInstance().getContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Any stored id wins, so repeated calls never replace it.
        String lastedId = pref.getString(DEVICE_ID_KEY, null);
        if (lastedId != null) return;

        String id = DeviceUtil.generateId();
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(DEVICE_ID_KEY, id);
        editor.apply();
    }

    /**
     * Returns null until saveDeviceId has run at least once.
     */
    public static String getDeviceId() {
        SharedPreferences pref = SessionStore.getInstance().getContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return pref.getString(DEVICE_ID_KEY, null);
    }

}
