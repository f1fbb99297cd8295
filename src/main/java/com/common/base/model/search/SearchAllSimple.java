package com.common.base.model.search;

import java.io.Serializable;

public class SearchAllSimple implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
