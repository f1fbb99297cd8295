/*
 * Stores three small values, each in its own private preferences file under one key: a counselor
 * id, and two set-once flags for an inspection animation and for entering doctor work. Every call
 * looks the file up again from the stored Context, so an instance caches nothing. obtain just
 * creates a new instance.
 */
package com.common.base.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    /**
     * The file name and the key are the same string here; the other two pairs use different
     * strings.
     */
    private final String counselorSpName = "SP_CHANGE_COUNSELOR_ID";
    private final String counselorSpKey = "SP_CHANGE_COUNSELOR_ID";

    private final String inspectionSpName = "SP_NAME_INSPECTION_FIRST_ANIMATE";
    private final String inspectionSpKey = "SP_KEY_INSPECTION_FIRST_ANIMATE";

    private final String doctorWorkSpName = "SP_NAME_FIRST_ENTER_DOCTOR_WORK";
    private final String doctorWorkSpKey = "SP_KEY_FIRST_ENTER_DOCTOR_WORK";

    private Context context;

    public SharedPreferencesUtil(Context context) {
        this.context = context;
    }

    public static SharedPreferencesUtil obtain(Context context){
        return new SharedPreferencesUtil(context);
    }

    /**
     * 设置counselorId
     */
    public void setCounselorId(String counselorId) {
        SharedPreferences sp = context.getSharedPreferences(counselorSpName, Context.MODE_PRIVATE);
        // apply writes in the background. Passing null removes the key, so getCounselorId then
        // returns null.
        sp.edit().putString(counselorSpKey, counselorId).apply();
    }

    /**
     * 获取counselorId，未设置时为 null
     */
    public String getCounselorId() {
        SharedPreferences sp = context.getSharedPreferences(counselorSpName, Context.MODE_PRIVATE);
        return sp.getString(counselorSpKey, null);
    }

    /**
     * 清除保存的counselorId
     */
    public void clearCounselorId() {
        SharedPreferences sp = context.getSharedPreferences(counselorSpName, Context.MODE_PRIVATE);
        // clear empties the whole file, which holds only this key. commit writes synchronously, so
        // the removal is on disk when the call returns.
        sp.edit().clear().commit();
    }

    public void markInspectionFirstAnimate() {
        SharedPreferences sp = context.getSharedPreferences(inspectionSpName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(inspectionSpKey, true).apply();
    }

    public boolean isInspectionFirstAnimate() {
        SharedPreferences sp = context.getSharedPreferences(inspectionSpName, Context.MODE_PRIVATE);
        // Reads true only after markInspectionFirstAnimate and until clearInspectionFirstAnimate;
        // otherwise false.
        return sp.getBoolean(inspectionSpKey, false);
    }

    public void clearInspectionFirstAnimate() {
        SharedPreferences sp = context.getSharedPreferences(inspectionSpName, Context.MODE_PRIVATE);
        sp.edit().clear().apply();
    }

    public void markFirstEnterDoctorWork() {
        SharedPreferences sp = context.getSharedPreferences(doctorWorkSpName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(doctorWorkSpKey, true).apply();
    }

    public boolean isFirstEnterDoctorWork() {
        SharedPreferences sp = context.getSharedPreferences(doctorWorkSpName, Context.MODE_PRIVATE);
        // No method in this class resets this flag, so once marked it keeps reading true.
        return sp.getBoolean(doctorWorkSpKey, false);
    }
}
