package com.common.base.model.healthRecord;

import java.io.Serializable;
import java.util.List;

public class HealthInquireAppend implements Serializable {
    private String createTime;
    private String appendDescription;
    private List<?> appendReport;
    private String appendReportDescription;
    private List<?> appendTreatment;
    private String appendTreatmentDescription;

    public String getCreateTime() {
        return createTime;
    }

    public String getAppendDescription() {
        return appendDescription;
    }

    public List<?> getAppendReport() {
        return appendReport;
    }

    public String getAppendReportDescription() {
        return appendReportDescription;
    }

    public List<?> getAppendTreatment() {
        return appendTreatment;
    }

    public String getAppendTreatmentDescription() {
        return appendTreatmentDescription;
    }
}
