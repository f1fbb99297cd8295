/*
 * Serializable set of personal and family details held entirely in public fields. Counts, ages at
 * delivery, height, weight and birthDate are all Strings, so this class enforces no numeric range
 * or unit.
 */
package com.common.base.model.doctor;

import java.io.Serializable;
import java.util.List;

public class DoctorInfo2 implements Serializable {
    public List<String> healthTags;
    public String educationDegree;
    public String vocation;
    public String jobTitle;
    public String annualIncome;
    public String marriageState;
    public String sonNum;
    public String daughterNum;
    public String fatherAgeWhenDelivery;
    public String motherAgeWhenDelivery;
    public String brothersAndSistersNum;
    public String orderInFamily;
    public String bloodType;
    public String height;
    public String weight;
    public String birthDate;
}
