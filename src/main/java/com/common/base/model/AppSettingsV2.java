/*
 * One key with its string value; both are public and null until set.
 */
package com.common.base.model;

import java.io.Serializable;

public class AppSettingsV2 implements Serializable {
    public String key;
    public String value;
}
