package com.common.base.model.healthRecord;

import java.io.Serializable;

public class RealNameInfo implements Serializable {
    private String idCardNo;
    private String userId;
    private int age;
    private String name;
    private String genderLabel;
    private String ageUnit;
    private String gender;

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getUserId() {
        return userId;
    }

    public int getAge() {
        return age;
    }

    public String getName() {
        return name;
    }

    public String getGenderLabel() {
        return genderLabel;
    }

    public String getAgeUnit() {
        return ageUnit;
    }

    public String getGender() {
        return gender;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAgeUnit(String ageUnit) {
        this.ageUnit = ageUnit;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGenderLabel(String genderLabel) {
        this.genderLabel = genderLabel;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
