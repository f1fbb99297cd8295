/*
 * Maps a backend status code string to a display label taken from the string resources through the
 * SessionStore singleton. Null or empty input gives the R.string.unknow label, and each recognised
 * code has its own resource. "FOLLOW_UP" gives a literal single space rather than a resource. Any
 * other code falls back to R.string.common_un_know.
 */
package com.common.base.util;

import android.text.TextUtils;

import com.common.base.R;
import com.common.base.app.SessionStore;

/**
 * 审核状态工具类
 */
public class ApproveStatusUtil {

    /**
     * 获取审核状态文本
     *
     * @param status 原始文本
     * @return 具体文本
     */
    public static String getStatusText(String status) {
        // TextUtils.isEmpty covers both null and "", so the switch below never sees null;
        // switching on a null String would throw NullPointerException.
        if (TextUtils.isEmpty(status)) {
            return SessionStore.getInstance().getString(R.string.unknow);
        }
        switch (status) {
            case "WAIT_TO_APPROVE":
                return SessionStore.getInstance().getString(R.string.wait_audit);
            case "APPROVED":
                return SessionStore.getInstance().getString(R.string.already_approve);
            case "REJECTED":
                return SessionStore.getInstance().getString(R.string.already_reject);
            case "ARBITRATION":
                return SessionStore.getInstance().getString(R.string.reviewing);
            case "IN_DISTRIBUTION":
                return SessionStore.getInstance().getString(R.string.already_diagnose);
            case "ANSWER_WAIT_TO_ASSESSMENT":
                return SessionStore.getInstance().getString(R.string.wait_confirm);
            case "ANSWER_ACCEPTED":
                return SessionStore.getInstance().getString(R.string.already_confirm);
            case "DRAFT":
                return SessionStore.getInstance().getString(R.string.already_pay);
            case "FOLLOW_UP":
                // A one-space string keeps the result non-empty while showing nothing.
                return " ";
            case "UNPUBLISH":
                return SessionStore.getInstance().getString(R.string.un_release);
            default:
                // Codes are matched case-sensitively, so "approved" lands here and not in the
                // APPROVED branch.
                return SessionStore.getInstance().getString(R.string.common_un_know);
        }
    }
}
