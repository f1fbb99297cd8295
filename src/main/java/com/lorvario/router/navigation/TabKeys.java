/*
 * Maps tab key strings to tab indices: isValidTab accepts only the three keys, and getTabIndex
 * turns a key into 0, 1 or 2.
 */
package com.lorvario.router.navigation;

import android.text.TextUtils;

public class TabKeys {
    public static final String TAB_HOMEPAGE = "homepage";
    public static final String TAB_RESEARCH = "research";
    public static final String TAB_PERSONAL_CENTER = "personalCenter";

    public static boolean isValidTab(String tab) {
        if (TextUtils.isEmpty(tab)) {
            return false;
        }
        return TextUtils.equals(tab, TAB_HOMEPAGE) || TextUtils.equals(tab, TAB_RESEARCH) || TextUtils.equals(tab, TAB_PERSONAL_CENTER);

    }

    /** Unknown tabs fall back to the first tab. */
    public static int getTabIndex(String tab) {
        // A null tab throws here because switching on a String calls hashCode on it, while
        // isValidTab returns false for null or empty.
        switch (tab) {
            case TAB_HOMEPAGE:
                return 0;
            case TAB_RESEARCH:
                return 1;
            case TAB_PERSONAL_CENTER:
                return 2;
            default:
                return 0;
        }
    }
}
