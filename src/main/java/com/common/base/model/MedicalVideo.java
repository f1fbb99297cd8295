package com.common.base.model;

import java.io.Serializable;

public class MedicalVideo implements Serializable {
    public String id;
}
