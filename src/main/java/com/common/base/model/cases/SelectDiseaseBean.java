/*
 * Holds a main and an other list of diseases, and reports when both lists hold nothing.
 */
package com.common.base.model.cases;

import com.common.base.model.medicalScience.Disease;

import java.util.List;

public class SelectDiseaseBean {
    public List<Disease> mainDisease;
    public List<Disease> othersDisease;

    /**
     * Example: mainDisease null and othersDisease with one entry gives false.
     */
    public boolean isEmpty() {
        if ((mainDisease == null || mainDisease.size() <= 0) &&
                (othersDisease == null || othersDisease.size() <= 0)) {
            return true;
        }
        return false;
    }
}
