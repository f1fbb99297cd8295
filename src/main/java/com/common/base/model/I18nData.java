package com.common.base.model;

import java.io.Serializable;

public class I18nData implements Serializable {
    public String value;
    public String label;
    public String type;
    public String id;

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }
}
