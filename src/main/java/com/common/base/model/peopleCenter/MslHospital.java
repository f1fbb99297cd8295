/*
 * Serializable hospital entry with an id, a name, and doctor and patient counts kept as strings.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class MslHospital implements Serializable {
    private String hospitalId;
    private String hospitalName;
    private String doctorCount;
    private String patientCount;

    public MslHospital() {
    }

    /**
     * hospitalId is set here but has no getter; the counts stay strings, so parse them before
     * doing arithmetic.
     */
    public MslHospital(String hospitalId, String hospitalName, String doctorCount, String patientCount) {
        this.hospitalId = hospitalId;
        this.hospitalName = hospitalName;
        this.doctorCount = doctorCount;
        this.patientCount = patientCount;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getDoctorCount() {
        return doctorCount;
    }

    public String getPatientCount() {
        return patientCount;
    }
}
