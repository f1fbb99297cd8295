/*
 * Serializable body for one case: a description, plus report and treatment lists, each with its
 * own description text.
 */
package com.common.base.model.cases;

import java.io.Serializable;
import java.util.List;

public class AppendBody implements Serializable {
    public String caseId;
    public String appendDescription;
    public List<String> appendReport;
    public List<String> appendTreatment;
    public String appendReportDescription;
    public String appendTreatmentDescription;
}
