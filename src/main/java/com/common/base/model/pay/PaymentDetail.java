/*
 * Bill subject plus a total amount stored as a primitive double, which defaults to 0.
 */
package com.common.base.model.pay;

import java.io.Serializable;

public class PaymentDetail implements Serializable {
    public String billSubject;
    public double totalAmount;
}
