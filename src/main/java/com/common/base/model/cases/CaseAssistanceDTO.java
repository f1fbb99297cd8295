/*
 * Serializable group of four string lists (family, personal and disease history, and product
 * names) read only through getters. Any list may be null, so callers should check before
 * iterating.
 */
package com.common.base.model.cases;

import java.io.Serializable;
import java.util.List;

public class CaseAssistanceDTO implements Serializable {
    public List<String> familyHistory;
    public List<String> productNames;
    public List<String> personalHistory;
    public List<String> diseaseHistory;

    public List<String> getFamilyHistory() {
        return familyHistory;
    }

    public List<String> getProductNames() {
        return productNames;
    }

    public List<String> getPersonalHistory() {
        return personalHistory;
    }

    public List<String> getDiseaseHistory() {
        return diseaseHistory;
    }
}
