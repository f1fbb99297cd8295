/*
 * Pairs a url with a version string, both public and null until set.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebYsyDownLoad implements Serializable {
    public String url;
    public String version;
}
