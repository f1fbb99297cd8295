package com.common.base.model.healthRecord;

import java.io.Serializable;
import java.util.List;

public class CheckReport implements Serializable {
    public String id;
    public String containerCode;
    public InspectionTable container;
    public String reportDate;
    public List<?> attachments;
    public List<?> reportResult;
    public boolean isCreate;
    public String normal;
}
