/*
 * Three static switches with getters that return them as they are, so an assignment at any time
 * changes what every later check sees.
 */
package com.galbetra.android.lib.util;

/**
 * Device switches behind FeatureFlags: plain fields that the Application sets; all off by default.
 */
public class DeviceFeatures {
    public static boolean flagOne;
    public static boolean flagTwo;
    public static boolean flagThree;

    public static boolean isFlagOne() {
        return flagOne;
    }

    public static boolean isFlagTwo() {
        return flagTwo;
    }

    public static boolean isFlagThree() {
        return flagThree;
    }
}
