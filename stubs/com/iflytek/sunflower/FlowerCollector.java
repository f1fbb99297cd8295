package com.iflytek.sunflower;

import android.content.Context;

/**
 * Stand-in for iFlytek's FlowerCollector usage statistics, which go to iFlytek's server: events
 * are dropped.
 */
public class FlowerCollector {
    public static void onEvent(Context context, String eventId) {
    }
}
