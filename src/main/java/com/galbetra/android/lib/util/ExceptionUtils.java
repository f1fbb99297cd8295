/*
 * Sends the full stack-trace text of a throwable to LogUtil.e, tagged ExceptionUtils.
 */
package com.galbetra.android.lib.util;

public class ExceptionUtils {

    /**
     * Logs a failure that the caller has nothing else to do with.
     */
    public static void print(Throwable throwable) {
        LogUtil.e("ExceptionUtils", android.util.Log.getStackTraceString(throwable));
    }
}
