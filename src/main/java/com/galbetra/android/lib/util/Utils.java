/*
 * Holds the Application statically for the other helpers, such as LocationUtils, and keeps the
 * last density adaptation so it can be cleared or applied again. init must run before getApp,
 * which throws otherwise, and it also hands the application to ActivityUtils.track.
 */
package com.galbetra.android.lib.util;

import android.app.Application;

/**
 * Holds the Application for the library's helpers; the Application calls init at start.
 */
public class Utils {
    private static Application app;

    /**
     * The design size and side that ScreenUtils last adapted the density to.
     */
    public static class AdaptState {
        /**
         * 0 means no adaptation is active; resetAdaptationOnRestart returns early on it, which
         * also keeps the division below from using zero.
         */
        public static int designSize;
        public static boolean baseOnWidth;
    }

    public static void init(Application application) {
        app = application;
        ActivityUtils.track(application);
    }

    public static Application getApp() {
        if (app == null) {
            throw new IllegalStateException("Utils.init(Application) has not been called");
        }
        return app;
    }

    /**
     * Forgets the adapted design size, so later activities keep the system density.
     */
    public static void resetAdaptation() {
        AdaptState.designSize = 0;
    }

    /**
     * Applies the last adapted density again to the application's metrics, e.g. after a restart
     * reset them to the system values.
     */
    public static void resetAdaptationOnRestart() {
        if (AdaptState.designSize <= 0) {
            return;
        }
        android.util.DisplayMetrics metrics = getApp().getResources().getDisplayMetrics();
        android.util.DisplayMetrics system = android.content.res.Resources.getSystem().getDisplayMetrics();
        int pixels = AdaptState.baseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        // Example: width 1080 px and designSize 360 give density 3.0, so one dp is 3 px and the
        // design width fills the screen.
        metrics.density = pixels / (float) AdaptState.designSize;
        // Keeps the user's font scale: system values 3.025 over 2.75 give a ratio of 1.1, so
        // density 3.0 gets scaledDensity 3.3.
        metrics.scaledDensity = metrics.density * (system.scaledDensity / system.density);
        // 160 dpi is the baseline for density 1.0, so density 3.0 gives densityDpi 480.
        metrics.densityDpi = (int) (160 * metrics.density);
    }
}
