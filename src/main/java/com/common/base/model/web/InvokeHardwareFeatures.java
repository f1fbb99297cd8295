/*
 * Holds one type string as a Serializable value; it stays null until assigned.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class InvokeHardwareFeatures implements Serializable {
    public String type;
}
