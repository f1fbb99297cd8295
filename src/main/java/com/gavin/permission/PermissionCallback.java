/*
 * Callback that the permission helpers drive: grants go to onGranted, denials back to
 * requestPermissions, and settings-dialog choices to openAppSettings or onDenied.
 */
package com.gavin.permission;

import android.app.Activity;

public interface PermissionCallback {

  void requestPermissions(Activity activity, PermissionCallback callback, String... permissions);
  void onGranted();
  void onDenied();
  void openAppSettings(Activity activity);
}
