/*
 * Holds a single doctorId behind a plain getter and setter; a new instance starts with it null.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class ExpertDoctorBody implements Serializable {
    private String doctorId;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
