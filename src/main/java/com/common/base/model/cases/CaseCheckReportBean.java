/*
 * Serializable pair of a tag list and an AssistantExamination, without methods.
 */
package com.common.base.model.cases;

import java.io.Serializable;
import java.util.List;

public class CaseCheckReportBean implements Serializable {
    public List<String> tagList;
    public AssistantExamination assistantExamination;
}
