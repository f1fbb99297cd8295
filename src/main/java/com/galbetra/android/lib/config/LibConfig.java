/*
 * Four independent static booleans, each false until assigned; nothing here ties them together or
 * sets them.
 */
package com.galbetra.android.lib.config;

/**
 * Build flags of the library, set by the Application at start.
 */
public class LibConfig {
    public static boolean debug;
    public static boolean isDebug;
    public static boolean DEBUG;
    public static boolean resizeAvatarAsPng;
}
