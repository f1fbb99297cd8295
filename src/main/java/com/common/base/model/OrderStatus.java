/*
 * Serializable wrapper around a single status string, with no methods or checks.
 */
package com.common.base.model;

import java.io.Serializable;

public class OrderStatus implements Serializable {
    public String status;
}
