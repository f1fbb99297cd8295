/*
 * Serializable cell pairing a value of any type with a unit string. Serializing it requires the
 * value to be serializable too.
 */
package com.common.base.model;

import java.io.Serializable;

public class TableCellValueBean implements Serializable {
    public Object value;
    public String unit;

    public TableCellValueBean(Object value, String unit) {
        this.value = value;
        this.unit = unit;
    }
}
