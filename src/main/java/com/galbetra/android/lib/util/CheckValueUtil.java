/*
 * Compares one backend string against TRUE ignoring case; null and every other text read as not
 * healthy.
 */
package com.galbetra.android.lib.util;

public class CheckValueUtil {

    /**
     * Whether the backend's check result of a daily record says healthy ("TRUE", any case).
     */
    public static boolean isHealthy(String checkValue) {
        return "TRUE".equalsIgnoreCase(checkValue);
    }
}
