/*
 * Case id and success flag; the one-argument constructor chains to the other with true, so success
 * is the default.
 */
package com.common.base.event.cases;

public class ResolvePendingCaseEvent {
    public String caseId;
    public boolean isSuccess;

    public ResolvePendingCaseEvent(String caseId) {
        this(caseId, true);
    }

    public ResolvePendingCaseEvent(String caseId, boolean isSuccess) {
        this.caseId = caseId;
        this.isSuccess = isSuccess;
    }
}
