/*
 * Converts medication route and dosing-frequency values between localized labels from string
 * resources and fixed uppercase codes. Label-to-code and code-to-label methods form matching
 * pairs. Both kinds compare ignoring case, turn null into an empty string and return any unmatched
 * value unchanged, so unknown text passes through either direction as is. Labels are read through
 * SessionStore on each call.
 */
package com.example.utils;

import com.common.base.app.SessionStore;
import com.example.addresspicker.R;

public class DrugUsageMapper {

    /**
     * 每天多次
     */
    public static final String ONE_DAY_MULTIPLE_TIMES = "ONE_DAY_MULTIPLE_TIMES";
    /**
     * 多天一次
     */
    public static final String MULTIPLE_DAY_ONE_TIME = "MULTIPLE_DAY_ONE_TIME";

    public static String toRouteCode(String routeStr) {
        if (routeStr == null) {
            return "";
        }
        // Each route label is compared with the input in turn. For example, input equal to the
        // inject string's text returns "INJECTION"; text matching none of the four labels is
        // returned as is.
        if (SessionStore.getInstance().getString(R.string.eat_medicine).equalsIgnoreCase(routeStr)) {
            return "ORAL";
        } else if (SessionStore.getInstance().getString(R.string.inject).equalsIgnoreCase(routeStr)) {
            return "INJECTION";
        } else if (SessionStore.getInstance().getString(R.string.external_use).equalsIgnoreCase(routeStr)) {
            return "TOPICAL";
        } else if (SessionStore.getInstance().getString(R.string.taken).equalsIgnoreCase(routeStr)) {
            return "INTERNAL_USE";
        }
        return routeStr;
    }

    public static String toLocalizedRoute(String routeCode) {
        if (routeCode == null) {
            return "";
        }
        if ("ORAL".equalsIgnoreCase(routeCode)) {
            return SessionStore.getInstance().getString(R.string.eat_medicine);
        } else if ("INJECTION".equalsIgnoreCase(routeCode)) {
            return SessionStore.getInstance().getString(R.string.inject);
        } else if ("TOPICAL".equalsIgnoreCase(routeCode)) {
            return SessionStore.getInstance().getString(R.string.external_use);
        } else if ("INTERNAL_USE".equalsIgnoreCase(routeCode)) {
            return SessionStore.getInstance().getString(R.string.taken);
        }
        return routeCode;
    }

    /**
     * Unlike the other methods, this match is exact and case-sensitive. Only "ORAL" and
     * "INJECTION" give false; "oral", "TOPICAL", "INTERNAL_USE" and any other string give true,
     * and null gives false.
     */
    public static boolean isOtherRoute(String routeCode) {
        if (routeCode == null) {
            return false;
        }
        switch (routeCode) {
            case "ORAL":
                return false;
            case "INJECTION":
                return false;
            default:
                return true;
        }
    }

    /**
     * Maps frequency labels: the count_day text gives ONE_DAY_MULTIPLE_TIMES and the day_count
     * text gives MULTIPLE_DAY_ONE_TIME, as literals equal to the constants above.
     */
    public static String toFrequencyCode(String routeStr) {
        if (routeStr == null) {
            return "";
        }
        if (SessionStore.getInstance().getString(R.string.count_day).equalsIgnoreCase(routeStr)) {
            return "ONE_DAY_MULTIPLE_TIMES";
        } else if (SessionStore.getInstance().getString(R.string.day_count).equalsIgnoreCase(routeStr)) {
            return "MULTIPLE_DAY_ONE_TIME";
        }
        return routeStr;
    }

    public static String toLocalizedFrequency(String frequencyCode) {
        if (frequencyCode == null) {
            return "";
        }
        if ("ONE_DAY_MULTIPLE_TIMES".equalsIgnoreCase(frequencyCode)) {
            return SessionStore.getInstance().getString(R.string.count_day);
        } else if ("MULTIPLE_DAY_ONE_TIME".equalsIgnoreCase(frequencyCode)) {
            return SessionStore.getInstance().getString(R.string.day_count);
        }
        return frequencyCode;
    }
}
