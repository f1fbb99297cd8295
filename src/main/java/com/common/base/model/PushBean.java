/*
 * Serializable holder of a single link string, with no methods.
 */
package com.common.base.model;

import java.io.Serializable;

public class PushBean implements Serializable {
    public String link;
}
