/*
 * Read-only Serializable set of four status strings plus a list of role names; there are no
 * setters or constructor, so values arrive only through field access such as deserialization.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;
import java.util.List;

public class ApplicableRole implements Serializable {
    private String realNameIdentifyStatus;
    private String doctorQualificationAuditStatus;
    private String mslApplicationStatus;
    private String caseExpertApplicationStatus;
    private List<String> ableApplyRoles;

    public String getRealNameIdentifyStatus() {
        return realNameIdentifyStatus;
    }

    public String getDoctorQualificationAuditStatus() {
        return doctorQualificationAuditStatus;
    }

    public String getMslApplicationStatus() {
        return mslApplicationStatus;
    }

    public String getCaseExpertApplicationStatus() {
        return caseExpertApplicationStatus;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this object; the list may be
     * null.
     */
    public List<String> getAbleApplyRoles() {
        return ableApplyRoles;
    }
}
