/*
 * Serializable command holding symptom names and inspection factor codes set through setters. Both
 * lists start null and are stored by reference as passed.
 */
package com.common.base.model.cases;

import java.io.Serializable;
import java.util.List;

public class AssistantCaseCommand implements Serializable {
    public List<String> symptomNames;
    public List<String> inspectionElementFactorCodes;

    public void setSymptomNames(List<String> symptomNames) {
        this.symptomNames = symptomNames;
    }

    public void setInspectionElementFactorCodes(List<String> inspectionElementFactorCodes) {
        this.inspectionElementFactorCodes = inspectionElementFactorCodes;
    }
}
