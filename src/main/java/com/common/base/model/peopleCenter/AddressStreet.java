package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class AddressStreet implements Serializable {
    private int code;
    private String name;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
