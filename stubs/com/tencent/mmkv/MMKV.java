package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.File;
import java.util.Set;

/**
 * Stand-in for Tencent's MMKV (its native library cannot load on the JVM): the same key-value
 * calls, each store kept in the SharedPreferences file "mmkv_" + its id. Doubles are kept as their
 * long bits and byte arrays as Base64 text. initialize must run first, as with MMKV.
 */
public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static Context appContext;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static synchronized String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new File(appContext.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return preferences.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return preferences.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return preferences.edit().putFloat(key, value).commit();
    }

    public boolean encode(String key, double value) {
        return preferences.edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    public boolean encode(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public boolean encode(String key, Set<String> value) {
        return preferences.edit().putStringSet(key, value).commit();
    }

    public boolean encode(String key, byte[] value) {
        return preferences.edit()
                .putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP))
                .commit();
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * If a key was written with another type, for example a long read with decodeInt,
     * SharedPreferences throws ClassCastException; MMKV itself decodes the stored value and does
     * not throw.
     */
    public int decodeInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public float decodeFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public double decodeDouble(String key, double defaultValue) {
        return preferences.contains(key)
                ? Double.longBitsToDouble(preferences.getLong(key, 0L)) : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        return preferences.getStringSet(key, defaultValue);
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }
}
