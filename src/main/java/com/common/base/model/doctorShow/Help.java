/*
 * Serializable issue entry with issueId, issueStatus and title. Only issueStatus can change after
 * creation, through setIssueStatus; the other two have getters alone.
 */
package com.common.base.model.doctorShow;

import java.io.Serializable;

public class Help implements Serializable {
    private String issueId;
    private String issueStatus;
    private String title;

    public String getIssueId() {
        return issueId;
    }

    public String getIssueStatus() {
        return issueStatus;
    }

    public void setIssueStatus(String issueStatus) {
        this.issueStatus = issueStatus;
    }

    public String getTitle() {
        return title;
    }
}
