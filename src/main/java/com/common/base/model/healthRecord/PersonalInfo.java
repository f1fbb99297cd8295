/*
 * Profile data: a primitive int age with a separate unit, gender, name, a realNameStatus string,
 * two forms of the ID card number, a live address and three public string lists. The private
 * fields are exposed through getters only. The lists and liveAddress are public and can be
 * reassigned directly.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;
import java.util.List;

public class PersonalInfo implements Serializable {
    private int age;
    private String ageUnit;
    private String gender;
    public List<String> familyCharacter;
    public List<String> historyDisease;
    public List<String> historyMedication;
    private String name;
    private String realNameStatus;
    private String idCardNoUnMask;
    private String idCardNo;
    public com.common.base.model.cases.LiveAddress liveAddress;

    public int getAge() {
        return age;
    }

    public String getAgeUnit() {
        return ageUnit;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getRealNameStatus() {
        return realNameStatus;
    }

    /**
     * getIdCardNoUnMask and getIdCardNo return two separate fields; nothing here derives one from
     * the other.
     */
    public String getIdCardNoUnMask() {
        return idCardNoUnMask;
    }

    public String getIdCardNo() {
        return idCardNo;
    }
}
