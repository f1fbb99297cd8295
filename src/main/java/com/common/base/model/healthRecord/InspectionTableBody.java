package com.common.base.model.healthRecord;

import java.io.Serializable;
import java.util.List;

public class InspectionTableBody implements Serializable {
    public boolean notHealthArchive;
    public String id;
    public List<String> attachments;
    public String containerCode;
    public String reportDate;
    public String reportResult;
}
