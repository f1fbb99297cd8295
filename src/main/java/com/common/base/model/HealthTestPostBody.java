package com.common.base.model;

import java.io.Serializable;

public class HealthTestPostBody implements Serializable {
    public String formData;
    public String onlineAcademicId;
}
