/*
 * Read-only Serializable result carrying a comment alongside advisor, subject and attachments; it
 * has no setters.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;
import java.util.List;

public class ApplyDrMissionResult implements Serializable {
    private String comment;
    private String advisor;
    private String medicalSubject;
    private List<String> attachments;

    public String getComment() {
        return comment;
    }

    public String getAdvisor() {
        return advisor;
    }

    public String getMedicalSubject() {
        return medicalSubject;
    }

    /**
     * Hands out the internal list reference, which may be null.
     */
    public List<String> getAttachments() {
        return attachments;
    }
}
