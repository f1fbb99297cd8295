/*
 * Holds the data of one patient inquiry as public fields, and part of them also have getter/setter
 * pairs that read and write those same fields with no checks or conversion. Because every field is
 * public, callers can skip the accessors, and both routes see the same state. Only
 * relationTypeBean and realNameInfo carry @Expose. That matters only when Gson is built with
 * excludeFieldsWithoutExposeAnnotation: then these two are the only fields written or read, and
 * with a default Gson every field is included.
 */
package com.common.base.model.healthRecord;

import com.common.base.model.medicalScience.Disease;
import com.google.gson.annotations.Expose;

import java.util.List;

public class InquiresPatient {

    /**
     * Some fields have no accessors and are reached only through the public field:
     * relationTypeBean, isSelf, realNameInfo, searchHospital, hospitalId, hospitalName,
     * patientUserId, inquiryDiseases and diseasePartInfos.
     */
    @Expose
    public RelationTypeBean relationTypeBean;
    public boolean isSelf;
    @Expose
    public RealNameInfo realNameInfo;
    public SearchHospital searchHospital;
    /**
     * isSelf above is a primitive that defaults to false, but agent is a Boolean that stays null
     * until set. So getAgent() can return null, and unboxing that result into a boolean throws
     * NullPointerException.
     */
    public Boolean agent;
    public String createdBy;
    public String doubt;
    public String hospitalId;
    public String relationType;
    public String hospitalName;
    public String medicareCardNumber;
    public String content;
    /**
     * setPictures and setTreatmentImg store the caller's list reference, not a copy, and the
     * getters hand back that same reference. Later changes to the list show through this object.
     */
    public List<String> pictures;
    /**
     * patientAge and patientDistrict are ints that default to 0 when never set, so an unset value
     * reads the same as an explicit 0. The age unit is kept apart in the String patientAgeUnit.
     */
    public int patientAge;
    public String patientAgeUnit;
    public int patientDistrict;
    public String patientGender;
    public String patientIdCardNumber;
    public String patientName;
    public String patientUserId;
    public String picturesDescription;
    public String receiverId;
    public String treatmentDescription;
    public List<String> inquiryDiseases;
    public List<Disease> diseasePartInfos;
    public List<String> treatmentImg;
    public String street;

    public String getPicturesDescription() {
        return picturesDescription;
    }

    public void setPicturesDescription(String picturesDescription) {
        this.picturesDescription = picturesDescription;
    }

    public String getTreatmentDescription() {
        return treatmentDescription;
    }

    public void setTreatmentDescription(String treatmentDescription) {
        this.treatmentDescription = treatmentDescription;
    }

    public String getDoubt() {
        return doubt;
    }

    public void setDoubt(String doubt) {
        this.doubt = doubt;
    }

    public List<String> getTreatmentImg() {
        return treatmentImg;
    }

    public void setTreatmentImg(List<String> treatmentImg) {
        this.treatmentImg = treatmentImg;
    }

    public String getPatientIdCardNumber() {
        return patientIdCardNumber;
    }

    public void setPatientIdCardNumber(String patientIdCardNumber) {
        this.patientIdCardNumber = patientIdCardNumber;
    }

    public String getPatientAgeUnit() {
        return patientAgeUnit;
    }

    public void setPatientAgeUnit(String patientAgeUnit) {
        this.patientAgeUnit = patientAgeUnit;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Boolean getAgent() {
        return agent;
    }

    public void setAgent(Boolean agent) {
        this.agent = agent;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public int getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(int patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public int getPatientDistrict() {
        return patientDistrict;
    }

    public void setPatientDistrict(int patientDistrict) {
        this.patientDistrict = patientDistrict;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getMedicareCardNumber() {
        return medicareCardNumber;
    }

    public void setMedicareCardNumber(String medicareCardNumber) {
        this.medicareCardNumber = medicareCardNumber;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}
