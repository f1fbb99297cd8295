/*
 * Holds the callback string alone; no other data travels with it.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class NativeCallWeb implements Serializable {
    public String callback;
}
