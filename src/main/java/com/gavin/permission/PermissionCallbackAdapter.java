/*
 * Default denial handling: on denial it shows the settings dialog listing permissions that still
 * need a rationale, Cancel does nothing, and the positive button opens the app's settings page, so
 * subclasses only supply onGranted.
 */
package com.gavin.permission;

import android.app.Activity;

public abstract class PermissionCallbackAdapter implements PermissionCallback {

  @Override public void requestPermissions(Activity activity, PermissionCallback callback,
      String... permissions) {
    PermissionUtils.showSettingsDialog(activity,
        PermissionUtils.getPermissionsNeedingRationale(activity, permissions), callback);
  }

  @Override public void onDenied() {
  }

  @Override public void openAppSettings(Activity activity) {
    PermissionUtils.openAppSettings(activity);
  }
}
