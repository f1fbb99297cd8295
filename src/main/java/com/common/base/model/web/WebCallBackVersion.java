/*
 * Wraps one version string, set only by the constructor and never read back through a getter.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebCallBackVersion implements Serializable {
    private String version;

    public WebCallBackVersion() {
    }

    public WebCallBackVersion(String version) {
        this.version = version;
    }
}
