/*
 * Serializable case form holding patient age and gender, profession, examination, attachments and
 * a CaseDetail.SymptomPartBean symptomPart. All fields are public. The class adds a getter only
 * for treatmentAttachments and a setter only for symptomPart.
 */
package com.common.base.model.cases;

import java.io.Serializable;
import java.util.List;

public class WriteCaseV3 implements Serializable {
    public String ageUnit;
    public AssistantExamination assistantExamination;
    public String doubt;
    public String hospitalName;
    public int patientAge;
    public String patientGender;
    public String profession;
    public String receiverId;
    public String treatmentAttachmentDescription;
    public boolean uploadedByAgent;
    public String uploadedByName;
    public List<String> treatmentAttachments;
    public CaseDetail.SymptomPartBean symptomPart;

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public List<String> getTreatmentAttachments() {
        return treatmentAttachments;
    }

    public void setSymptomPart(CaseDetail.SymptomPartBean symptomPart) {
        this.symptomPart = symptomPart;
    }
}
