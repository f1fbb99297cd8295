/*
 * Tells the device's vendor system apart using a hidden system property or the Build fields.
 */
package com.galbetra.android.lib.util;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Which maker's system the device runs.
 */
public class RomUtils {

    /**
     * SystemProperties is hidden from the public SDK, so it is reached by reflection; any failure
     * returns null, which isMiui reads as not that system.
     */
    private static String systemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isMeizu() {
        // Either the manufacturer or the display build string can match; lowercasing makes the
        // "flyme" check ignore case.
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER)
                || (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme"));
    }
}
