/*
 * Builds a device id from ANDROID_ID with a stored random fallback, and reads manufacturer, model
 * and release from Build.
 */
package com.galbetra.android.lib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Identity and description of the device.
 */
public class DeviceUtil {

    /**
     * A new random id, for the store that keeps one per install.
     */
    public static String generateId() {
        // Dashes removed, leaving 32 hex digits.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * The system's ANDROID_ID of the device for this app; where the system gives none, an id
     * generated once and kept in the app's preferences.
     */
    public static String getDeviceId(Context context) {
        // ANDROID_ID is preferred; null or empty falls through to the stored id.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences("galbetra_device", Context.MODE_PRIVATE);
        id = prefs.getString("device_id", null);
        // Generated only on first need and then read back, so the fallback stays the same until
        // the app's data is cleared.
        if (id == null) {
            id = generateId();
            // apply writes in the background; the id is returned at once without waiting.
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public static String getDeviceId() {
        // Uses Utils.getApp, so Utils must already be initialized.
        return getDeviceId(Utils.getApp());
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
