/*
 * Write-only Serializable body: four setters fill advisor, subject, attachment list and
 * introduction, and there are no getters, so the values are read back only through serialization
 * or reflection.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;
import java.util.List;

public class ApplyDrMissionBody implements Serializable {
    private String advisor;
    private String medicalSubject;
    private List<String> attachments;
    private String advisorIntroduction;

    public void setAdvisor(String advisor) {
        this.advisor = advisor;
    }

    public void setMedicalSubject(String medicalSubject) {
        this.medicalSubject = medicalSubject;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up in this body.
     */
    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public void setAdvisorIntroduction(String advisorIntroduction) {
        this.advisorIntroduction = advisorIntroduction;
    }
}
