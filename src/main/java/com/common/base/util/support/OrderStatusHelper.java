/*
 * Turns order status codes into display text taken from SessionStore string resources, and tests
 * for the OPEN and CLOSED codes. Codes this helper does not define are passed to ApproveStatusUtil
 * for their text.
 */
package com.common.base.util.support;

import android.text.TextUtils;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.util.ApproveStatusUtil;

/**
 * 订单状态
 */
public class OrderStatusHelper {

    public final static String OPEN = "OPEN";

    public final static String PAID = "PAID";

    public final static String REFUSED = "REFUSED";

    public final static String CLOSED = "CLOSED";


    /**
     * 获取状态文字
     *
     * @param status 状态
     */
    public static String getStatusText(String status) {
        // A null or empty status returns the "unknow" string without reaching the switch.
        if (TextUtils.isEmpty(status)) {
            return SessionStore.getInstance().getString(R.string.unknow);
        }
        String check;
        switch (status) {
            case OPEN:
                check = SessionStore.getInstance().getString(R.string.wait_pay);
                break;
            case PAID:
                check = SessionStore.getInstance().getString(R.string.wait_audit);
                break;
            // REFUSED is shown with the already_complete text and CLOSED with already_cancel.
            case REFUSED:
                check = SessionStore.getInstance().getString(R.string.already_complete);
                break;
            case CLOSED:
                check = SessionStore.getInstance().getString(R.string.already_cancel);
                break;
            // Any other code, for example an approval status, takes its text from
            // ApproveStatusUtil.
            default:
                check = ApproveStatusUtil.getStatusText(status);
                break;
        }
        return check;
    }

    /**
     * 是否待付款
     */
    public static boolean isOpen(String status) {
        // TextUtils.equals handles null, so a null status returns false here.
        if (TextUtils.equals(status, OPEN)) {
            return true;
        }
        return false;
    }

    /**
     * 是否取消
     */
    public static boolean isClosed(String status){
        if (TextUtils.equals(status, CLOSED)) {
            return true;
        }
        return false;
    }
}
