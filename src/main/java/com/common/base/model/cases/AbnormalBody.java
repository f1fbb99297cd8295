/*
 * Request body filled through setters: symptom names, inspection factor codes, a user id, and age,
 * age unit and gender as strings. It has no getters, so its values leave only through the public
 * fields or serialization. Each setter stores the given reference as is, without copying or
 * checking.
 */
package com.common.base.model.cases;

import java.io.Serializable;
import java.util.List;

public class AbnormalBody implements Serializable {
    public List<String> symptomNames;
    public List<String> inspectionElementFactorCodes;
    public String userId;
    public String age;
    public String ageUnit;
    public String gender;

    public void setSymptomNames(List<String> symptomNames) {
        this.symptomNames = symptomNames;
    }

    public void setInspectionElementFactorCodes(List<String> inspectionElementFactorCodes) {
        this.inspectionElementFactorCodes = inspectionElementFactorCodes;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAgeUnit(String ageUnit) {
        this.ageUnit = ageUnit;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
