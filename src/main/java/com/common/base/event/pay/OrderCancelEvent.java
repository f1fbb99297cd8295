/*
 * Carries one sales order id, set by the constructor and public afterwards.
 */
package com.common.base.event.pay;

public class OrderCancelEvent {
    public String salesOrderId;

    public OrderCancelEvent(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }
}
