package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask. Paying needs the Alipay app and server, which aren't
 * here, so payV2 answers unpaid: result status 6001, the user left the payment. Only a test's own
 * call of setResultStatusForTest sets another answer.
 */
public class PayTask {
    private static final String UNPAID = "6001";
    private static String resultStatus = UNPAID;

    /**
     * The activity goes unused here, while Alipay's PayTask opens its checkout from it.
     */
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", UNPAID.equals(resultStatus) ? "User cancelled the payment" : "");
        return result;
    }

    /** For tests only: the status the next payments answer (null restores unpaid). */
    public static void setResultStatusForTest(String status) {
        resultStatus = status == null ? UNPAID : status;
    }
}
