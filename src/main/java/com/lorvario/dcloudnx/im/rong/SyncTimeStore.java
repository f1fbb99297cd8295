/*
 * Keeps the last upload and download sync times as longs in a private shared preferences file,
 * reached through the application context on every call. The setters write with apply().
 * getUploadTime falls back to the download time, which itself defaults to 0.
 */
package com.lorvario.dcloudnx.im.rong;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.base.app.SessionStore;

public class SyncTimeStore {

    private static final String PREF_NAME = "sp_rongim";
    private static final String KEY_UPLOAD_TIME = "key_sync_upload_time";
    private static final String KEY_DOWNLOAD_TIME = "key_sync_download_time";
    private static SharedPreferences prefs() {
        return SessionStore.getInstance().getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void setUploadTime(long ms) {
        prefs().edit().putLong(KEY_UPLOAD_TIME, ms).apply();
    }

    /**
     * 未存过上传时间则回退到下载时间。
     */
    public static long getUploadTime() {
        // With only a download time of 5000 stored, this returns 5000; with neither time stored,
        // it returns 0.
        return prefs().getLong(KEY_UPLOAD_TIME, getDownloadTime());
    }

    public static void setDownloadTime(long ms) {
        prefs().edit().putLong(KEY_DOWNLOAD_TIME, ms).apply();
    }

    public static long getDownloadTime() {
        return prefs().getLong(KEY_DOWNLOAD_TIME, 0);
    }

    /**
     * 清空全部同步时间。
     */
    public static void clearAll() {
        // Clears every key in this preferences file, so both times read as 0 afterwards.
        prefs().edit().clear().apply();
    }
}
