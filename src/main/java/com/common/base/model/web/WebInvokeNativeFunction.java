/*
 * Carries a type string from a web page; TYPE lists two known values.
 */
package com.common.base.model.web;

/**
 * web页面调用原生功能
 */

public class WebInvokeNativeFunction {

    public interface TYPE {
        String SCAN_HOME_DOCTOR = "scanHomeDoctor";
        String CLOSE_WEB_VIEW = "closeWebView";
    }

    public String type;


}
