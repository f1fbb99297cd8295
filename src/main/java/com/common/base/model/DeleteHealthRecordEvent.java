package com.common.base.model;

import java.io.Serializable;

public class DeleteHealthRecordEvent implements Serializable {
    public String id;
}
