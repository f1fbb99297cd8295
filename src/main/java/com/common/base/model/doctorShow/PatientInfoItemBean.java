package com.common.base.model.doctorShow;

import java.io.Serializable;

public class PatientInfoItemBean implements Serializable {
    public String rightArrowVisible;
    public String value;
    public String name;
}
