/*
 * Opens and closes named systrace sections, and does nothing below API 18, where android.os.Trace
 * does not exist.
 */
package com.common.base.util;

import android.os.Build;
import android.os.Trace;

/**
 * Trace工具类.
 *
 */
public class TraceUtil {

    /**
     * 开始Trace.
     */
    public static void beginSection(String section){
        if(Build.VERSION.SDK_INT>=18){
            Trace.beginSection(section);
        }
    }

    /**
     * 结束Trace.
     */
    public static void endSection(){
        if(Build.VERSION.SDK_INT>=18){
            Trace.endSection();
        }
    }

}
