/*
 * Mutable Serializable pair of a long code and a name; an unset code reads 0 because the field is
 * primitive.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class AddressStreet implements Serializable {
    private long code;
    private String name;

    public long getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(long code) {
        this.code = code;
    }
}
