/*
 * Write-only Serializable reply body: five setters fill issue id, content, attachments, client
 * type and client version, and there are no getters.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;
import java.util.List;

public class HelpReplyBody implements Serializable {
    private String clientVersion;
    private List<String> attachments;
    private String issueId;
    private String content;
    private String clientType;

    /**
     * Stores the given list reference without copying, so later edits to that list are seen here.
     */
    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }
}
