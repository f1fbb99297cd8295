/*
 * Reads this app's PackageInfo for version name and code with fallbacks, tests other package names
 * for presence, and starts the installer on a content URI built by FileProviderUtil.
 */
package com.galbetra.android.lib.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * The app's own version, installed apps, and installing a downloaded APK.
 */
public class AppUtil {

    /**
     * Shared by both version getters; a NameNotFoundException becomes null, which they turn into
     * their defaults.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The versionName of the app; "" when the package can't be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    /**
     * The versionCode of the app; 0 when the package can't be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static boolean isWeChatInstalled(Context context) {
        try {
            // Checks one fixed package name the same way isAppInstalled does; only the exception
            // tells absent from present.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether an app with this package name is installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the system installer on the APK file.
     */
    public static void installApk(Context context, File apk) {
        // A null or missing file returns silently, with no installer shown.
        if (apk == null || !apk.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent start from a non-Activity context such as the Application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The false argument grants read access to the content URI but not write.
        FileProviderUtil.setIntentDataAndType(context, intent, "application/vnd.android.package-archive", apk, false);
        context.startActivity(intent);
    }
}
