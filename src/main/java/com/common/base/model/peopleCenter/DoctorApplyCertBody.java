/*
 * Serializable body of ten String fields covering hospital, title, section, certificate keys and
 * location codes; it has no getters or setters, so values go in only through the constructor.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class DoctorApplyCertBody implements Serializable {
    private String hospitalId;
    private String hospitalName;
    private String doctorTitle;
    private String section;
    private String idCardKey;
    private String professorCertKey;
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String address;

    public DoctorApplyCertBody() {
    }

    /**
     * All ten parameters are String, so the compiler cannot catch swapped arguments; callers must
     * follow exactly this order, from hospitalId through to address.
     */
    public DoctorApplyCertBody(String hospitalId, String hospitalName, String doctorTitle, String section, String idCardKey, String professorCertKey, String provinceCode, String cityCode, String districtCode, String address) {
        this.hospitalId = hospitalId;
        this.hospitalName = hospitalName;
        this.doctorTitle = doctorTitle;
        this.section = section;
        this.idCardKey = idCardKey;
        this.professorCertKey = professorCertKey;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.districtCode = districtCode;
        this.address = address;
    }
}
