/*
 * Wraps one callback result string; the empty constructor leaves it null.
 */
package com.common.base.model.web;

/**
 * web回调结果
 */

public class WebCallBackResult {


    public WebCallBackResult(String result) {
        this.result = result;
    }

    public WebCallBackResult() {
    }

    /**
     * 回调结果
     */
    public String result;
}
