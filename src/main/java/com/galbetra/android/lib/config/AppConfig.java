/*
 * Holds a single static boolean, false by default, with no accessors.
 */
package com.galbetra.android.lib.config;

/**
 * Debug flag of the app shell; set by the Application at start.
 */
public class AppConfig {
    public static boolean debug;
}
