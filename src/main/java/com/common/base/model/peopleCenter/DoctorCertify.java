/*
 * Serializable certification view with public strings for rejection reason, hospital, section,
 * department, job title and two image fields.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class DoctorCertify implements Serializable {
    public String rejectedReason;
    public String hospital;
    public String section;
    public String department;
    public String jobTitle;
    public String jobTitleImg;
    public String certImg;
}
