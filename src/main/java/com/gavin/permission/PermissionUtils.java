/*
 * Static helpers that ask for groups of runtime permissions through RxPermissions and report the
 * result to a PermissionCallback. A grant calls onGranted; a denial calls the callback's own
 * requestPermissions, passing the callback itself, so an implementation like the adapter can show
 * the settings dialog and route its buttons back to the same callback. The audio request also
 * checks the app-op mode by reflection, because a granted runtime permission can still be switched
 * off there. Write-settings access uses the system settings screen instead of a runtime request.
 */
package com.gavin.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.AppOpsManagerCompat;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {


    public static void requestPermissions(final Activity activity, final PermissionCallback callback, final String... permissions) {
        // The activity must be a FragmentActivity or this cast throws; RxPermissions emits one
        // Boolean that is true only when every listed permission is granted.
        new com.tbruyelle.rxpermissions2.RxPermissions((FragmentActivity) activity)
                .request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override public void accept(Boolean granted) throws Exception {
                        // A null callback silently drops the result, so callers that pass null get
                        // no notification at all.
                        if (callback == null) return;
                        if (granted) {
                            callback.onGranted();
                        } else {
                            // The callback receives itself as an argument so the dialog it may
                            // show can call back into the same object.
                            callback.requestPermissions(activity, callback, permissions);
                        }
                    }
                });
    }


    public static void requestStoragePermissions(Activity activity,PermissionCallback callback) {
        requestPermissions(activity,callback,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void requestRecordAudioPermission(final Activity activity,final PermissionCallback callback) {
        new com.tbruyelle.rxpermissions2.RxPermissions((FragmentActivity) activity)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override public void accept(Boolean granted) throws Exception {
                        if(callback == null) return;
                        if (granted) {
                            //  检测麦克风权限问题
                            final int modeRunning = getAppOpMode(activity,27,"android:record_audio");
                            // The runtime permission was granted, but an ignored app-op means
                            // recording is still blocked, so this takes the same denial path as a
                            // refusal.
                            if (modeRunning == AppOpsManager.MODE_IGNORED) {
                                callback.requestPermissions(activity, callback, Manifest.permission.RECORD_AUDIO);
                            } else {
                                callback.onGranted();
                            }
                        } else {
                            callback.requestPermissions(activity, callback, Manifest.permission.RECORD_AUDIO);
                        }
                    }
                });
    }

    public static void requestLocationPermissions(Activity activity,PermissionCallback callback) {
        requestPermissions(activity,callback,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void requestCameraPermissions(Activity activity,PermissionCallback callback) {
        requestPermissions(activity,callback,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    public static void requestWriteSettingsPermission(Activity activity, PermissionCallback callback) {
        // Below API 23 there is no user toggle for writing system settings, so the callback is
        // granted at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(activity)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                        Uri.parse("package:" + activity.getPackageName()));
                // Only the settings screen is opened here; no callback is called on this path.
                activity.startActivity(intent);
            }else{
                if(callback != null) callback.onGranted();
            }
        }else{
            if(callback != null) callback.onGranted();
        }
    }

    public static void requestContactsPermissions(Activity activity, PermissionCallback callback) {
        requestPermissions(activity,callback,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_SMS);
    }

    /** 从设置界面 打开该应用的 设置界面 */
    public static void openAppSettings(Context context) {
        Intent localIntent = new Intent();
        final int apiLevel = Build.VERSION.SDK_INT;
        // API 9 and up use the public application-details action with a package URI.
        if (apiLevel >= 9) { // above 2.3
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else { // below 2.3
            // Before API 9 the installed-app-details screen is opened by class name, and the extra
            // key depends on the level: API 8 expects "pkg", older levels the long key.
            final String appPkgName = apiLevel == 8 ? "pkg" : "com.android.settings.ApplicationPkgName";
            localIntent.setAction("android.intent.action.VIEW");
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra(appPkgName, context.getPackageName());
        }
        // The new-task flag is needed because context may not be an Activity.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(localIntent);
    }

    /**
     * callback must be non-null, since both buttons call it on click.
     */
    public static void showSettingsDialog(final android.app.Activity context,
  final String[] permissions,final PermissionCallback callback) {
        String showTitle = buildPermissionMessage(context, permissions);
        // setCancelable(false) means the user must pick a button, so each dialog ends in exactly
        // one of openAppSettings or onDenied.
        new AlertDialog.Builder(context)
                .setTitle(R.string.alert)
                .setCancelable(false)
                .setMessage(showTitle)
                .setPositiveButton(R.string.toSetting, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        callback.openAppSettings(context);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        callback.onDenied();
                    }
                }).create().show();
    }
    public static void showSettingsDialog(android.app.Activity context, List<String> permissions, PermissionCallback callback) {
        // A null list shows nothing, but an empty list still shows a dialog whose message has only
        // the opening and closing text.
        if(permissions == null) return;
        String[] showPermissions = new String[permissions.size()];
        for(int i=0;i<permissions.size();i++){
            showPermissions[i] = permissions.get(i);
        }
        PermissionUtils.showSettingsDialog(context,showPermissions,callback);
    }

    /**
     * Builds opening text, the labels joined by "、", then closing text; for example
     * WRITE_EXTERNAL_STORAGE and CAMERA give showOpen + save + "、" + camera + endShowMessage.
     */
    private static String buildPermissionMessage(Context context, String[] permissions) {
        if (permissions == null) {
            return "";
        }
        StringBuilder permissionsStr = new StringBuilder();
        boolean first = true;
        for (String permission : permissions) {
            // Each label after the first gets a separator, even when the label is empty, so an
            // unmapped permission still adds a "、".
            if (!first) {
                permissionsStr.append("、");
            }else{
                first = false;
            }
            permissionsStr.append(getPermissionLabel(context, permission));
        }
        return context.getString(R.string.showOpen) + permissionsStr +context.getString(R.string.endShowMessage);
    }

    /**
     * Maps a permission to its display label; the storage pair shares one label and so does the
     * location pair, so asking for both shows that label twice.
     */
    private static String getPermissionLabel(Context context, String permission) {
        if (permission == null){
            return "";
        }
        if (TextUtils.equals(permission, Manifest.permission.READ_EXTERNAL_STORAGE)
                || TextUtils.equals(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return context.getString(R.string.save);
        } else if (TextUtils.equals(permission, Manifest.permission.CAMERA)) {
            return context.getString(R.string.camera);
        } else if (TextUtils.equals(permission, Manifest.permission.ACCESS_FINE_LOCATION)
                || TextUtils.equals(permission, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return context.getString(R.string.location);
        } else if (TextUtils.equals(permission, Manifest.permission.READ_PHONE_STATE)
                || TextUtils.equals(permission, Manifest.permission.READ_CALL_LOG)
                || TextUtils.equals(permission, Manifest.permission.CALL_PHONE)
                || TextUtils.equals(permission, Manifest.permission.WRITE_CALL_LOG)) {
            return context.getString(R.string.phone);
        } else if (TextUtils.equals(permission, Manifest.permission.WRITE_SETTINGS)) {
            return context.getString(R.string.change_system_setting);
        }
        // Any permission not matched above, such as the contacts and SMS ones, gets an empty
        // label.
        return "";
    }

    /**
     * @return 需要弹出系统权限框的权限 为没有同意的，但是可以重复请求弹出系统框的权限
     */
    public static List<String> getPermissionsNeedingRationale(final Activity context, String... permissions) {
        // shouldShowRequestPermissionRationale is true only after an earlier denial without "don't
        // ask again", so permissions never asked, permanently denied or granted are left out;
        // input order is kept, and an empty list is returned when none match.
        List<String> afterDeniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                afterDeniedPermissions.add(permission);
            }
        }
        return  afterDeniedPermissions;
    }


    /**
     * Returns the app-op mode of the given op for this app, or -1 if it cannot be determined.
     */
    public static int getAppOpMode(Context context, int op, String permission) {
        // Stays -1 below API 19, and also below API 23 when the reflective call fails.
        int result = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Object manager = context.getSystemService(Context.APP_OPS_SERVICE);
            Class<?> clazz = manager.getClass();
            try {
                // checkOp(int op, int uid, String package) is looked up by reflection on the
                // runtime AppOpsManager class, so it takes a numeric op code.
                Method opPackageName = clazz.getDeclaredMethod("checkOp", int.class, int.class,
                        String.class);
                result = (Integer) opPackageName.invoke(manager, op,
                        Binder.getCallingUid(), context.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    // On API 23 and up a failed reflective call falls back to noteOp, which takes
                    // the permission argument as the op name, so callers must pass an op name such
                    // as "android:record_audio" there.
                    result = AppOpsManagerCompat.noteOp(context, permission, context.getApplicationInfo().uid,
                            context.getPackageName());
                }
            }
        }
        return result;
    }
}
