/*
 * Serializable case detail combining patient facts, symptoms, attachments, disease data and
 * distribution diaries. Getters cover the core scalars and lists. v3, ageUnit, diseaseNames,
 * diseasePartInfos, serviceAssessments and patientProfession are reachable only through their
 * public fields. The nested SymptomPartBean and its symptom entries have only setters, so they are
 * filled by callers and read through fields.
 */
package com.common.base.model.cases;

import com.common.base.model.medicalScience.Disease;
import java.io.Serializable;
import java.util.List;

public class CaseDetail implements Serializable {
    public WriteCaseV3 v3;
    public String ageUnit;
    public List<String> diseaseNames;
    public List<Disease> diseasePartInfos;
    public List<AnswerAssessments> serviceAssessments;
    public String patientProfession;
    public String id;
    public String status;
    public String createdBy;
    public String createdTime;
    public String gender;
    /**
     * A primitive int, so an absent age reads as 0; its unit is held apart in ageUnit, which has
     * no getter.
     */
    public int age;
    public String patientProfileImage;
    /**
     * A single string here, whereas SymptomPartBean keeps a list of named symptoms, each with a
     * description.
     */
    public String symptoms;
    public List<String> attachments;
    public String classifier;
    public String patientName;
    public String treatmentInstitution;
    public List<DistributionDiaries> distributionDiaries;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getPatientProfileImage() {
        return patientProfileImage;
    }

    public String getSymptoms() {
        return symptoms;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public String getClassifier() {
        return classifier;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getTreatmentInstitution() {
        return treatmentInstitution;
    }

    public List<DistributionDiaries> getDistributionDiaries() {
        return distributionDiaries;
    }

    /**
     * Holds symptoms under the field name symptomsX; setSymptomsX stores the list reference
     * without copying it.
     */
    public static class SymptomPartBean implements Serializable {
        public List<SymptomsBean> symptomsX;

        public void setSymptomsX(List<SymptomsBean> symptomsX) {
            this.symptomsX = symptomsX;
        }

        public static class SymptomsBean implements Serializable {
            public String name;
            public String description;

            public void setName(String name) {
                this.name = name;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
