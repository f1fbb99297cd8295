/*
 * One public static boolean, false until assigned, with no accessor around it.
 */
package com.galbetra.android.lib.config;

/**
 * Debug flag for web content debugging and debug domains; set by the Application at start.
 */
public class DebugConfig {
    public static boolean isDebug;
}
