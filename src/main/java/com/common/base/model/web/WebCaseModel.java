/*
 * Carries a single case id as a string, null until assigned.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebCaseModel implements Serializable {
    public String caseId;
}
