/*
 * Search item whose hint text is its name; getName and getHintName return the same field.
 */
package com.common.base.model.search;

import java.io.Serializable;

public class SearchAllSimple implements Serializable, CommonHint {
    private String name;

    public String getName() {
        return name;
    }

    @Override
    public String getHintName() {
        return name;
    }
}
