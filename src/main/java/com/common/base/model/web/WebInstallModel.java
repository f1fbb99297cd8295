/*
 * Carries one key string, null until assigned, with no behaviour of its own.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebInstallModel implements Serializable {
    public String key;
}
