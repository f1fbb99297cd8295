package com.common.base.model.cases;

import java.io.Serializable;

public class WriteCaseV3 implements Serializable {
    public SymptomPartBean symptomPart;

    public void setSymptomPart(SymptomPartBean symptomPart) {
        this.symptomPart = symptomPart;
    }

    public static class SymptomPartBean implements Serializable {

    }
}
