package com.common.base.model.cases;

import java.io.Serializable;

public class AppendBody implements Serializable {
    public String caseId;
    public String appendDescription;
    public String appendReport;
    public String appendTreatment;
    public String appendReportDescription;
    public String appendTreatmentDescription;
}
