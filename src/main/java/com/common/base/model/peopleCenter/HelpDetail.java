/*
 * Read-only Serializable issue detail holding status, time, title, content and attachment keys,
 * plus a list of nested Reply entries; there are no setters, so values arrive through field access
 * such as deserialization.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;
import java.util.List;

public class HelpDetail implements Serializable {
    private String issueStatus;
    private String createTime;
    private String title;
    private String content;
    private List<String> attachments;
    private List<Reply> issueResponseDTO;

    public String getIssueStatus() {
        return issueStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    /**
     * Returns the internal reply list as stored; it may be null, and a caller's edits change this
     * object.
     */
    public List<Reply> getIssueResponseDTO() {
        return issueResponseDTO;
    }

    /**
     * Each reply mirrors the issue's content, time and attachments and adds a contentType string.
     */
    public static class Reply implements Serializable {
        private String content;
        private String createTime;
        private List<String> attachments;
        private String contentType;

        public String getContentType() {
            return contentType;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<String> getAttachments() {
            return attachments;
        }
    }
}
