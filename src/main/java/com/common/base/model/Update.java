/*
 * Serializable record of version, content and url strings, with no methods.
 */
package com.common.base.model;

import java.io.Serializable;

public class Update implements Serializable {
    public String version;
    public String content;
    public String url;
}
