package com.common.base.model.doctor;

import java.io.Serializable;

public class DoctorPublish implements Serializable {
    public String productId;
    public String productNameHighLight;
    public String medicalSubjectName;
    public String publishedTime;
    public String publishedBy;
    public int price;
    public boolean purchased;
    public String medicalSubjectCode;
    public String attachments;
    public String diagnosisAdviceHighLight;

    public String getMedicalSubjectCode() {
        return medicalSubjectCode;
    }

    public static class PublishedByBean implements Serializable {
    }
}
