/*
 * Gathers a question's text, attachments and client details in a set-only Serializable bean: each
 * setter stores its argument unchanged, and with no getters the private fields are read back only
 * by serialization or reflection.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;
import java.util.List;

public class WriteQuestionBean implements Serializable {
    private String clientVersion;
    private String title;
    private String content;
    private List<String> attachments;
    private String clientType;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAttachments(List<String> attachments) {
        // Keeps the caller's list reference, so later changes to that list show here too.
        this.attachments = attachments;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }
}
