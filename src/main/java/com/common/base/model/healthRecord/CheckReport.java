package com.common.base.model.healthRecord;

import java.util.Map;
import java.io.Serializable;
import java.util.List;

public class CheckReport implements Serializable {
    public Long id;
    public String containerCode;
    public InspectionTable container;
    public String reportDate;
    public List<String> attachments;
    public Map<String, String> reportResult;
    public boolean isCreate;
    public String normal;
}
