package com.galbetra.android.lib.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Screen related utilities.
 */
public class ScreenUtils {

    private static int screenWidth = 0, screenHeight = 0;

    private ScreenUtils() {
        throw new AssertionError();
    }

    /**
     * Returns the screen width in pixels, read anew on each call as it changes when the device turns.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        return screenWidth;
    }

    /**
     * Returns the screen height in pixels, read anew on each call as it changes when the device turns.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        return screenHeight;
    }

    public static int getContentHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        Activity activity = (Activity) context;
        if (hasNotch(activity)) {
            return screenHeight;
        } else {
            return screenHeight - getStatusBarHeight((Activity) context);
        }
    }

    /**
     * Returns the screen size in pixels as "width*height".
     */
    public static String getScreenSize(Context context) {
        return getScreenWidth(context) + "*" + getScreenHeight(context);
    }

    /**
     * Returns the status bar height, falling back to the system resource when the visible frame reports none.
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        if (statusBarHeight == 0) {
            statusBarHeight = getStatusBarHeightFromResources(activity);
        }
        return statusBarHeight;
    }

    public static int getStatusBarHeightFromResources(Context context) {

        int result = 0;
        try {
            Class c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int temp = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(temp);
        } catch (Exception e) {
            result = 38;
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the current system screen brightness, or 0 if it is not set.
     */
    public static int getScreenBrightness(Activity context) {
        int value = 0;
        ContentResolver cr = context.getContentResolver();
        try {
            value = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Scales the display density so that the screen width equals the design width.
     *
     * @param activity
     * @param designWidth width of the design draft
     */
    public static void adaptDensityByWidth(Activity activity, int designWidth) {
        applyDensity(activity, designWidth, true);
    }

    /**
     * Scales the display density so that the screen height equals the design height.
     *
     * @param activity
     * @param designHeight height of the design draft
     */
    public static void adaptDensityByHeight(Activity activity, int designHeight) {
        applyDensity(activity, designHeight, false);
    }

    /**
     * Applies the adapted density to the activity and application display metrics.
     *
     * @param activity
     * @param designSize size of the design draft
     * @param baseOnWidth scale by screen width if true, otherwise by screen height
     */
    private static void applyDensity(Activity activity, int designSize, boolean baseOnWidth) {
        DisplayMetrics systemDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics applicationDisplayMetrics = Utils.getApp().getResources().getDisplayMetrics();
        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();

        if (baseOnWidth) {
            activityDisplayMetrics.density = activityDisplayMetrics.widthPixels / (float) designSize;
        } else {
            activityDisplayMetrics.density = activityDisplayMetrics.heightPixels / (float) designSize;
        }

        float systemScaledDensity = systemDisplayMetrics.scaledDensity;
        float systemDensity = systemDisplayMetrics.density;

        activityDisplayMetrics.scaledDensity = activityDisplayMetrics.density * (systemScaledDensity / systemDensity);
        activityDisplayMetrics.densityDpi = (int) (160 * activityDisplayMetrics.density);

        applicationDisplayMetrics.density = activityDisplayMetrics.density;
        applicationDisplayMetrics.scaledDensity = activityDisplayMetrics.scaledDensity;
        applicationDisplayMetrics.densityDpi = activityDisplayMetrics.densityDpi;

        Utils.AdaptState.designSize = designSize;
        Utils.AdaptState.baseOnWidth = baseOnWidth;
    }

    public static void restoreDensity(Activity activity) {
        DisplayMetrics systemDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics applicationDisplayMetrics = Utils.getApp().getResources().getDisplayMetrics();
        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();

        activityDisplayMetrics.density = systemDisplayMetrics.density;
        activityDisplayMetrics.scaledDensity = systemDisplayMetrics.scaledDensity;
        activityDisplayMetrics.densityDpi = systemDisplayMetrics.densityDpi;

        applicationDisplayMetrics.density = systemDisplayMetrics.density;
        applicationDisplayMetrics.scaledDensity = systemDisplayMetrics.scaledDensity;
        applicationDisplayMetrics.densityDpi = systemDisplayMetrics.densityDpi;
    }

    public static void resetAdaptation() {
        Utils.resetAdaptation();
    }

    public static void resetAdaptationOnRestart() {
        Utils.resetAdaptationOnRestart();
    }

    /**
     * Returns true if the application density differs from the system density.
     */
    public static boolean isDensityChanged() {
        DisplayMetrics systemDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics applicationDisplayMetrics = Utils.getApp().getResources().getDisplayMetrics();


        float systemScaledDensity = systemDisplayMetrics.density;
        float appScaledDensity = applicationDisplayMetrics.density;
        return (systemScaledDensity != appScaledDensity);
    }

    public static boolean isLargeScreen(Context context) {
        Configuration cfg = context.getResources().getConfiguration();
        int screenLayout = cfg.screenLayout;
        int screenSize = screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Determine whether the screen has a notch, depending on the manufacturer
     *
     * @param activity activity
     * @return true:yes; false:no
     */
    public static boolean hasNotch(Activity activity) {
        String manufacturer = android.os.Build.MANUFACTURER;

        if (TextUtils.isEmpty(manufacturer)){
            return false;
        }
        else if (manufacturer.equalsIgnoreCase("")) {
            return hasHuaweiNotch(activity);
        } else if (manufacturer.equalsIgnoreCase("")) {
            return hasNotchBySystemProperty(activity);
        } else if (manufacturer.equalsIgnoreCase("oppo")) {
            return hasOppoNotch(activity);
        } else if (manufacturer.equalsIgnoreCase("vivo")) {
            return hasVivoNotch(activity);
        } else {
            return false;
        }
    }

    private static boolean hasVivoNotch(Activity activity){
        boolean hasNotch = false;
        try {
            Class ftFeature = Class.forName("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport",int.class);
            int vivoNotch=0x00000020;// notch feature id
            hasNotch = (boolean) get.invoke(ftFeature,vivoNotch);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNotch;
    }

    private static boolean hasOppoNotch(Activity activity){
        return activity.getPackageManager().hasSystemFeature(
                "com.oppo.feature.screen.heteromorphism");
    }

    /**
     * Reads the notch setting from a system property
     *
     * @param activity activity
     * @return true if the property value is 1
     */
    private static boolean hasNotchBySystemProperty(Activity activity){
        boolean notchEnable=false;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("getInt", String.class, int.class);
            notchEnable = (int) get.invoke(clazz, "", 1) == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notchEnable;
    }

    private static boolean hasHuaweiNotch(Activity activity){
        boolean hasNotch = false;
        try {
            ClassLoader cl = activity.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            hasNotch = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {

        }
        return hasNotch;
    }

    public static int dpToPx(Context context, float dp) {
        return (int)(dp* context.getResources().getDisplayMetrics().density+0.5f);
    }
}
