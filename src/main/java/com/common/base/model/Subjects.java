package com.common.base.model;

import java.io.Serializable;

public class Subjects implements Serializable {
    public String name;

    public String getName() {
        return name;
    }
}
