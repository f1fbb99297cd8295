/*
 * Write-only Serializable body filled through four setters for content, client type, client
 * version and picture list; there are no getters.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;
import java.util.List;

public class MyCenterFeedbackBody implements Serializable {
    private String clientVersion;
    private String content;
    private String clientType;
    private List<String> pics;

    public void setContent(String content) {
        this.content = content;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }
}
