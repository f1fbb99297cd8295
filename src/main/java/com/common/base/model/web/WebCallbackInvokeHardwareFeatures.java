/*
 * Wraps one result string, set only by the constructor; the no-argument form leaves it null.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebCallbackInvokeHardwareFeatures implements Serializable {
    private String result;

    public WebCallbackInvokeHardwareFeatures() {
    }

    public WebCallbackInvokeHardwareFeatures(String result) {
        this.result = result;
    }
}
