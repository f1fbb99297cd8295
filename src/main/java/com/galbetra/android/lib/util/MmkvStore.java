/*
 * Key-value store built as static methods over the default MMKV instance from Tencent's MMKV
 * library. Each put encodes one value under a key, and each get decodes it, returning a fallback
 * when the key is absent. The instance is fetched when this class is initialized, so MMKV must be
 * initialized before any method here is first called.
 */
package com.galbetra.android.lib.util;

import com.tencent.mmkv.MMKV;

import java.util.Set;

public class MmkvStore {

    /**
     * Read from the holder once, at class initialization; every method here uses this shared
     * instance.
     */
    private static MMKV mmkv = DefaultHolder.instance;

    private static class DefaultHolder {
        /**
         * MMKV.defaultMMKV() runs when this holder class loads, which the field initializer above
         * triggers.
         */
        private static final MMKV instance = MMKV.defaultMMKV();
    }

    public static void putBoolean(String key, boolean value) {
        mmkv.encode(key, value);
    }

    public static void putInt(String key, int value) {
        mmkv.encode(key, value);
    }

    public static void putLong(String key, long value) {
        mmkv.encode(key, value);
    }

    public static void putFloat(String key, float value) {
        mmkv.encode(key, value);
    }

    public static void putDouble(String key, double value) {
        mmkv.encode(key, value);
    }

    public static void putString(String key, String value) {
        mmkv.encode(key, value);
    }

    public static void putStringSet(String key, Set<String> value) {
        mmkv.encode(key, value);
    }

    public static void putBytes(String key, byte[] value) {
        mmkv.encode(key, value);
    }

    /**
     * A missing key gets MMKV's own default, which is false.
     */
    public static boolean getBoolean(String key) {
        return mmkv.decodeBool(key);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    /**
     * A missing key gives 0; the long, float and double getters below fall back to zero the same
     * way.
     */
    public static int getInt(String key) {
        return mmkv.decodeInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        return mmkv.decodeInt(key, defaultValue);
    }

    public static long getLong(String key) {
        return mmkv.decodeLong(key, 0);
    }

    public static long getLong(String key, long defaultValue) {
        return mmkv.decodeLong(key, defaultValue);
    }

    public static float getFloat(String key) {
        return mmkv.decodeFloat(key, 0.0f);
    }

    public static float getFloat(String key, float defaultValue) {
        return mmkv.decodeFloat(key, defaultValue);
    }

    public static double getDouble(String key) {
        return mmkv.decodeDouble(key, 0.0);
    }

    public static double getDouble(String key, double defaultValue) {
        return mmkv.decodeDouble(key, defaultValue);
    }

    /**
     * A missing key returns null, so callers must check the result before using it.
     */
    public static String getString(String key) {
        return mmkv.decodeString(key, null);
    }

    public static String getString(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    public static Set<String> getStringSet(String key) {
        return mmkv.decodeStringSet(key, null);
    }

    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        return mmkv.decodeStringSet(key, defaultValue);
    }

    public interface Keys {
        /**
         * Interface fields are implicitly public static final, so this acts as a shared key
         * constant.
         */
        final String showResearchMessageKey = "KEY_SHOW_RESEARCH_MESSAGE";


    }

    /**
     * Deletes the key, so later gets return their default values.
     */
    public static void remove(String key) {
        mmkv.remove(key);
    }

}
