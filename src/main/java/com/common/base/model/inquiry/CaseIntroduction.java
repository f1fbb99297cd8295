/*
 * Read-only summary of a medical resource: type, id and status strings, plus disease, medical
 * time, digest, hospital name and title. No setters or constructor exist, so the class never
 * assigns these fields. Each getter returns null until the fields are filled from outside.
 */
package com.common.base.model.inquiry;

import java.io.Serializable;

public class CaseIntroduction implements Serializable {
    private String medicalResourceType;
    private String medicalResourceId;
    private String disease;
    private String medicalTime;
    private String medicalResourceStatus;
    private String digest;
    private String hospitalName;
    private String title;

    public String getMedicalResourceType() {
        return medicalResourceType;
    }

    public String getMedicalResourceId() {
        return medicalResourceId;
    }

    public String getDisease() {
        return disease;
    }

    public String getMedicalTime() {
        return medicalTime;
    }

    public String getMedicalResourceStatus() {
        return medicalResourceStatus;
    }

    public String getDigest() {
        return digest;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getTitle() {
        return title;
    }
}
