/*
 * Static checks that forward to DeviceFeatures; useSystemCamera returns its isFlagOne result, and
 * the other two return the like-named flags.
 */
package com.galbetra.android.lib.util;

public class FeatureFlags {

    public static boolean useSystemCamera() {
        return DeviceFeatures.isFlagOne();
    }

    public static boolean isFlagTwo(){
        return DeviceFeatures.isFlagTwo();
    }

    public static boolean isFlagThree(){
        return DeviceFeatures.isFlagThree();
    }
}
