/*
 * Tests payment status codes against fixed strings. Each check uses null-safe TextUtils.equals, so
 * null returns false.
 */
package com.common.base.util.support;

import android.text.TextUtils;

/**
 * 支付状态处理帮助类
 */
public class PaymentStatusChecker {

    /**
     * True for exactly two codes, "OVERDUE_CLOSED" and "CANCELLED"; any other value, including
     * null, gives false.
     */
    public static boolean isOverdueOrCancelled(String status) {
        return TextUtils.equals(status, "OVERDUE_CLOSED") || TextUtils.equals(status, "CANCELLED");
    }

    /**
     * 未支付
     */
    public static boolean isOpen(String status) {
        if (TextUtils.equals(status, "OPEN")) {
            return true;
        }
        return false;
    }
    /**
     * 已支付
     */
    public static boolean isPaid(String status) {
        if (TextUtils.equals(status, "PAID")) {
            return true;
        }
        return false;
    }

    /**
     * 退款
     */
    public static boolean isRefund(String status) {
        if (TextUtils.equals(status, "REFUND")) {
            return true;
        }
        return false;
    }

}
