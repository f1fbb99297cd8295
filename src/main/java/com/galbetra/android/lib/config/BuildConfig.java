package com.galbetra.android.lib.config;

/**
 * Debug flag of the build, set by the Application at start.
 */
public class BuildConfig {
    public static boolean DEBUG;
}
