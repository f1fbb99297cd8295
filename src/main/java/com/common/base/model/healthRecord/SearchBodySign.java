package com.common.base.model.healthRecord;

import java.io.Serializable;

public class SearchBodySign implements Serializable {
    public String displayName;
}
