package com.common.base.model.healthRecord;

import java.io.Serializable;

public class RelationTypeBean implements Serializable {
    private String value;
    private String label;

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
