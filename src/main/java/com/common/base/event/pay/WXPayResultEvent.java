/*
 * Carries one success flag, set by the constructor and public afterwards.
 */
package com.common.base.event.pay;

public class WXPayResultEvent {
    public boolean success;

    public WXPayResultEvent(boolean success) {
        this.success = success;
    }
}
