/*
 * Probes camera access by actually opening the default camera, reading and writing back its
 * parameters, and releasing it; any exception counts as missing permission. When the probe fails,
 * a two-button dialog shows the caller's tips text, and its second button opens the system
 * settings page for this app through openAppSettings. The boolean is returned at once, while the
 * dialog's outcome only arrives later through its callbacks.
 */
package com.common.base.util;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.view.widget.dialog.ActionCallback;
import com.common.base.view.widget.dialog.DialogHelper;

public class CameraPermissionUtil {


    // 判断相机是否可以使用，不可用时弹窗引导去设置
    public static boolean requestCameraPermission(final Context context, String tips){
        boolean hasPermission = true;
        Camera mCamera = null;
        try {
            // Camera.open() returns null when the device has no back-facing camera; getParameters
            // then throws NullPointerException, which is caught and also reported as no
            // permission.
            mCamera = Camera.open();
            Camera.Parameters mParameters;
            mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            hasPermission = false;
        }
        // Releasing frees the camera for its real user; mCamera is still null here if open itself
        // threw.
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
                // If release throws, the method returns at once and no dialog is shown, even when
                // hasPermission is false.
                return hasPermission;
            }
        }

        if (!hasPermission) {
            // The cancel callback does nothing; only the second button acts.
            DialogHelper.showDualButtonDialog(context, tips, SessionStore.getInstance().getString(R.string.cancel), new ActionCallback() {
                @Override
                protected void execute(Object... args) {

                }
            }, SessionStore.getInstance().getString(R.string.to_set), new ActionCallback() {
                @Override
                protected void execute(Object... args) {
                    openAppSettings(context);
                }
            });
        }
        return hasPermission;
    }


    /**
     * 打开应用权限管理设置
     */
    private static void openAppSettings(Context context) {
        Intent localIntent = new Intent();
        // From API 9 on, the app-details action with a package: URI opens this app's own settings
        // page directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            // Only reached below API 9: API 8 expects the package name under the extra "pkg",
            // older versions under the longer key.
            String appPkgName = Build.VERSION.SDK_INT == Build.VERSION_CODES.FROYO ? "pkg" : "com.android.settings.ApplicationPkgName";
            localIntent.setAction("android.intent.action.VIEW");
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra(appPkgName, context.getPackageName());
        }
        // NEW_TASK lets context be a non-Activity context, from which startActivity without this
        // flag throws.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(localIntent);
    }
}
