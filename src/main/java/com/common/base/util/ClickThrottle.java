/*
 * Reports whether each call comes within 500 ms of the previous one, timing from a single static
 * timestamp that every call overwrites.
 */
package com.common.base.util;

/**
 * 控制用户点击频率
 */
public class ClickThrottle {

    private static long lastClickTime;
    private final static int THROTTLE_MS = 500;

    public static void reset(){
        lastClickTime = 0;
    }

    public static synchronized boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        boolean isFastClick = currentTime - lastClickTime <= THROTTLE_MS;
        lastClickTime = currentTime;
        return isFastClick;
    }
}
