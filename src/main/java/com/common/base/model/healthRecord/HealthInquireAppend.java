/*
 * Read-only view of an appended entry: a description, two picture lists (report and treatment)
 * each with its own description, and a creation time. With no constructor or setters, the class
 * itself never assigns these fields, so each getter returns null until something outside fills
 * them.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;
import java.util.List;

public class HealthInquireAppend implements Serializable {
    private String createTime;
    private String appendDescription;
    private List<String> appendReport;
    private String appendReportDescription;
    private List<String> appendTreatment;
    private String appendTreatmentDescription;

    public String getCreateTime() {
        return createTime;
    }

    public String getAppendDescription() {
        return appendDescription;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<String> getAppendReport() {
        return appendReport;
    }

    public String getAppendReportDescription() {
        return appendReportDescription;
    }

    public List<String> getAppendTreatment() {
        return appendTreatment;
    }

    public String getAppendTreatmentDescription() {
        return appendTreatmentDescription;
    }
}
