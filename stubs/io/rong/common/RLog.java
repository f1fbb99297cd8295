package io.rong.common;

import android.util.Log;

/**
 * Stand-in for Rong Cloud's RLog: writes to android.util.Log.
 */
public class RLog {
    public static int e(String tag, String msg) {
        return Log.e(tag, String.valueOf(msg));
    }

    public static int d(String tag, String msg) {
        return Log.d(tag, String.valueOf(msg));
    }
}
