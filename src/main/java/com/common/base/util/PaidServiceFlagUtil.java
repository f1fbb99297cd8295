/*
 * Reads the paid-service switch straight from a settings list passed in, so the result reflects
 * that list rather than the AppConfig singleton, which is loaded only once.
 */
package com.common.base.util;

import com.common.base.model.AppSettingsV2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 付费服务开关 util
 *
 */
public class PaidServiceFlagUtil {
    interface PaidServiceKeys {
        String PAID_SERVICE_FLAG_KEY = "DZJ_PRODUCT_PAID_SERVICE_FLAG";
    }

    public static boolean isPaidServiceEnabled(List<AppSettingsV2> appSettings) {
        if (appSettings == null) {
            return false;
        }
        // Indexed the same way as in AppConfig.loadConfig, so the last duplicate key wins. A null
        // list or a missing key gives false, and only TRUE in any letter case gives true.
        Map<String, AppSettingsV2> map = new HashMap<>(16);
        for (AppSettingsV2 appSetting : appSettings) {
            if (appSetting != null && appSetting.key != null) {
                map.put(appSetting.key, appSetting);
            }
        }
        return AppConfig.getBooleanFlag(PaidServiceKeys.PAID_SERVICE_FLAG_KEY, map);
    }
}
