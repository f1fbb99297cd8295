package com.common.base.model.healthRecord;

import java.io.Serializable;

public class DeclareDetail implements Serializable {
    public String title;
    public String nextText;
    public int getDataFunction;
    public int nextFunction;
}
