/*
 * One static flag, false until code assigns it; nothing here reads it.
 */
package com.galbetra.android.lib.build;

/**
 * Debug flag of the build, set by the Application at start.
 */
public class BuildInfo {
    public static boolean DEBUG;
}
