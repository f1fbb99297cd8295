/*
 * A result string with an optional payment order id; the one-argument constructor leaves the order
 * id null, so receivers must expect that.
 */
package com.common.base.event.pay;

public class PayResultEvent {
    // "success" or "cancel"
    public String result;
    public String paymentOrderId;

    public PayResultEvent(String result) {
        this.result = result;
    }

    public PayResultEvent(String result, String paymentOrderId) {
        this.result = result;
        this.paymentOrderId = paymentOrderId;
    }
}
