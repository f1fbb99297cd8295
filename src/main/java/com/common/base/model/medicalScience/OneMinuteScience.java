package com.common.base.model.medicalScience;

import java.io.Serializable;

public class OneMinuteScience implements Serializable {
    public String videos;
}
