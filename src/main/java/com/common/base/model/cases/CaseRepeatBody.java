/*
 * Setter-built serializable body describing a patient by creator, age with unit, gender, district
 * code and disease names. Age and district are primitive ints, so leaving them unset sends 0. A 0
 * cannot be told apart from a real zero, and there are no getters to read values back.
 */
package com.common.base.model.cases;

import java.io.Serializable;
import java.util.List;

public class CaseRepeatBody implements Serializable {
    public String createdUser;
    public int patientAge;
    public String ageUnit;
    public String patientGender;
    public int patientDistrict;
    public List<String> diseaseNames;

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    public void setPatientAge(int patientAge) {
        this.patientAge = patientAge;
    }

    public void setAgeUnit(String ageUnit) {
        this.ageUnit = ageUnit;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public void setPatientDistrict(int patientDistrict) {
        this.patientDistrict = patientDistrict;
    }

    public void setDiseaseNames(List<String> diseaseNames) {
        this.diseaseNames = diseaseNames;
    }
}
