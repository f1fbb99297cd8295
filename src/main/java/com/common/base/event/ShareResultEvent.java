/*
 * Carries one result code, set by the constructor and public afterwards.
 */
package com.common.base.event;

public class ShareResultEvent {
    // 0 success, 1 failure, 2 cancel
    public int resultCode;

    public ShareResultEvent(int resultCode) {
        this.resultCode = resultCode;
    }
}
