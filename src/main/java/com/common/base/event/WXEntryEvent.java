/*
 * The constructor sets both values together, and they stay public, so a receiver reads them
 * directly.
 */
package com.common.base.event;

/**
 * The answer of a WeChat login: its auth code and error code.
 */
public class WXEntryEvent {
    public String authCode;
    public int errorCode;

    public WXEntryEvent(String authCode, int errorCode) {
        this.authCode = authCode;
        this.errorCode = errorCode;
    }
}
