/*
 * Public case id, list kind and success flag; the kind starts null and the flag false.
 */
package com.common.base.event.cases;

public class CaseListEvent {
    public enum listType {
        edit, wait_answer
    }

    public String caseId;
    public listType type;
    public boolean isSuccess;
}
