/*
 * Serializable published-item entry with a long productId, an int price, a purchased flag and an
 * attachment list. The nested PublishedByBean groups the publisher's id, highlighted name,
 * hospital and level description.
 */
package com.common.base.model.doctor;

import java.io.Serializable;
import java.util.List;

public class DoctorPublish implements Serializable {
    public long productId;
    public String productNameHighLight;
    public String medicalSubjectName;
    public String publishedTime;
    public PublishedByBean publishedBy;
    public int price;
    public boolean purchased;
    public String medicalSubjectCode;
    public List<String> attachments;
    public String diagnosisAdviceHighLight;

    public String getMedicalSubjectCode() {
        return medicalSubjectCode;
    }

    public static class PublishedByBean implements Serializable {
        public String id;
        public String nameHighLight;
        public String hospitalName;
        public String levelDesc;
    }
}
