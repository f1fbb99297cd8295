/*
 * Serializable record of an inquiry case's id, status, creation time and action type, with public
 * mutable fields.
 */
package com.common.base.model.inquiry;

import java.io.Serializable;

public class InquiryEvent implements Serializable {
    public InquiriesShow inquiriesShow;
    public String caseCreatedTime;
    public String caseId;
    public String caseStatus;
    public String actionType;
}
