package com.common.base.model.cases;

import java.io.Serializable;

public class PaidCaseBean implements Serializable {
    public String createCaseCommand;
    public String doctorId;
}
