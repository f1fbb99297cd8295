/*
 * Wraps the key-value map returned by the payment call and copies three known keys into fields
 * when parse() runs. The fields stay null until then, so getResultStatus has meaning only after
 * parse().
 */
package com.lorvario.dcloudnx.pay.crypto;

import android.text.TextUtils;

import java.util.Map;

/**
 * The answer of Alipay's PayTask.payV2: a map holding "resultStatus", "result" and "memo".
 * parse() reads the three; "9000" in resultStatus means paid.
 */
public class AlipayResult {
    private final Map<String, String> rawResult;
    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    public void parse() {
        // A null map leaves every field null, so getResultStatus then returns null.
        if (rawResult == null) {
            return;
        }
        // Keys other than the three are ignored. A key absent from the map leaves its field null.
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

}
