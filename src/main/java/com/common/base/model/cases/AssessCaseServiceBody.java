/*
 * Serializable pair of an assessment string and a case id.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class AssessCaseServiceBody implements Serializable {
    public String assessment;
    public String caseId;
}
