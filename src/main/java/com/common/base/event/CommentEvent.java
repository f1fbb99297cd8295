/*
 * Carries a case id and a flag that tells whether a comment was created or deleted; the
 * one-argument constructor marks it as created.
 */
package com.common.base.event;

public class CommentEvent {
    private String caseId;
    private boolean isCreated;//创建还是删除

    public CommentEvent(String caseId) {
        this(caseId,true);
    }

    public CommentEvent(String caseId, boolean isCreated) {
        this.caseId = caseId;
        this.isCreated = isCreated;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public boolean isCreated() {
        return isCreated;
    }

    public void setCreated(boolean created) {
        isCreated = created;
    }
}
