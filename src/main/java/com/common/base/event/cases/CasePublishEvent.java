/*
 * Carries one case id, set by the constructor and public afterwards.
 */
package com.common.base.event.cases;

public class CasePublishEvent {
    public String caseId;

    public CasePublishEvent(String caseId) {
        this.caseId = caseId;
    }
}
