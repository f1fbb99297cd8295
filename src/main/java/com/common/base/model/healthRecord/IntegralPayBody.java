/*
 * Carries one paymentOrderId, which only the one-argument constructor assigns because no accessor
 * exists.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class IntegralPayBody implements Serializable {
    private String paymentOrderId;

    public IntegralPayBody() {
    }

    public IntegralPayBody(String paymentOrderId) {
        this.paymentOrderId = paymentOrderId;
    }
}
