/*
 * Pairs an exist flag with a URL; both are set only through the constructor, and the no-argument
 * form leaves false and null.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebCallbackDownloadRes implements Serializable {
    private boolean exist;
    private String url;

    public WebCallbackDownloadRes() {
    }

    public WebCallbackDownloadRes(boolean exist, String url) {
        this.exist = exist;
        this.url = url;
    }
}
