/*
 * Logs only while isDebug or enabled is true; either flag alone turns all output on. Most methods
 * use the fixed tag, the two-argument ones take the caller's tag, and the word-named methods
 * forward to the letter-named ones.
 */
package com.galbetra.android.lib.util;

import android.util.Log;

/**
 * Writes to the Android log while the debug flag (set by the Application) or the switch on the
 * About page is on.
 */
public class LogUtil {
    private static final String TAG = "LogUtil";
    /**
     * Public and unsynchronized; both flags are read on every call, so a change takes effect from
     * the next log line.
     */
    public static boolean isDebug;
    public static boolean enabled;

    private static boolean on() {
        return isDebug || enabled;
    }

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null" rather than passing null to
        // Log.
        if (on()) Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void i(String msg) {
        if (on()) Log.i(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        i(msg);
    }

    public static void log(String tag, String msg) {
        if (on()) Log.i(tag, String.valueOf(msg));
    }

    public static void logWithTag(String tag, String msg) {
        log(tag, msg);
    }

    public static void warn(String msg) {
        if (on()) Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (on()) Log.e(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        e(msg);
    }

    public static void printException(Exception e) {
        // getMessage may return null, so it goes through String.valueOf; the exception itself is
        // passed so its stack trace is logged too.
        if (on()) Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
