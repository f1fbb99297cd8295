/*
 * Scales values by the display metrics' density for dp and scaledDensity for sp, adding 0.5 before
 * the int cast; the other names forward to dp2px and sp2px.
 */
package com.galbetra.android.lib.util;

import android.content.Context;

/**
 * Converts between dp, sp and pixels with the context's display metrics.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // The added 0.5 rounds positive values to nearest: 5dp at density 1.5 is 7.5, plus 0.5
        // gives 8px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2sp(Context context, float px) {
        // scaledDensity includes the user's font scale, so sp results follow the system font size
        // setting.
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return sp2px(context, sp);
    }
}
