/*
 * A single mutable static flag, false, meaning not the test environment, until assigned.
 */
package com.galbetra.android.lib.config;

/**
 * Whether the app runs against the test environment; set by the Application at start.
 */
public class BuildEnv {
    public static boolean isTestEnv;
}
