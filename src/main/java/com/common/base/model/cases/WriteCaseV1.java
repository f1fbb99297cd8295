/*
 * Serializable case form filled through public fields: patient, uploader, receiver, hospital,
 * disease, symptom, examination, attachment and relation details. Only patientGender and
 * patientAge also have getters. Disease data appears in two forms, diseasePartInfos as Disease
 * objects and diseases as plain strings, and nothing here keeps the two in step.
 */
package com.common.base.model.cases;

import com.common.base.model.medicalScience.Disease;
import java.io.Serializable;
import java.util.List;

public class WriteCaseV1 implements Serializable {
    public String userId;
    public boolean isSelf;
    public String ageUnit;
    public String uploadedByName;
    public boolean patientChannel;
    public String receiverId;
    public String doctorShow;
    public String hospitalName;
    public List<Disease> diseasePartInfos;
    public List<String> diseases;
    public String symptoms;
    public AssistantExamination assistantExamination;
    public String treatmentAttachmentDescription;
    public List<String> treatmentAttachments;
    public String doubt;
    public String patientName;
    public String patientGender;
    /**
     * A bare int, so an age that was never set reads as 0 rather than null.
     */
    public int patientAge;
    public boolean uploadedByAgent;
    public String patientUserId;
    public String idCardNo;
    public String relationType;
    public String relationLable;
    public String hospitalId;

    public String getPatientGender() {
        return patientGender;
    }

    public int getPatientAge() {
        return patientAge;
    }
}
