package com.common.base.model.healthRecord;

import java.io.Serializable;

public class BodySign implements Serializable {
    public String name;
    public boolean isTagSelected;
    public boolean isTagCustomer;
}
