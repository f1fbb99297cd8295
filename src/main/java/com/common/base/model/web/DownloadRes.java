/*
 * Carries a single URL string as a Serializable value, null until set.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class DownloadRes implements Serializable {
    public String url;
}
