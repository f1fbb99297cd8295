package com.common.base.model.doctorShow;

import java.io.Serializable;

public class PatientInfoItemBean implements Serializable {
    public boolean rightArrowVisible;
    public String value;
    public String name;

    public PatientInfoItemBean() {
    }

    public PatientInfoItemBean(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
