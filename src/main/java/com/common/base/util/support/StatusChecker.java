/*
 * Compares a status string with four fixed status names, and every comparison is case-sensitive.
 */
package com.common.base.util.support;

import android.text.TextUtils;

/**
 * 状态检测
 */

public class StatusChecker {
    /**
     * 是否是新建状态
     */
    public static boolean isOpen(String status) {
        // TextUtils.equals accepts null on either side, so a null status never matches.
        return TextUtils.equals(status, "OPEN");
    }

    /**
     * 是否为已取消状态
     */
    public static boolean isCanceled(String status) {
        return TextUtils.equals(status, "CANCELED");
    }

    /**
     * 是否为处理中状态
     */
    public static boolean isProcessing(String status) {
        return TextUtils.equals(status, "PROCESSING");
    }

    /**
     * 是否为解决完毕状态
     */
    public static boolean isResolved(String status) {
        return TextUtils.equals(status, "RESOLVED");
    }
}
