/*
 * Doctor summary whose private fields are exposed through getters only; no constructor or setter
 * here assigns them. It implements ICommonDoctor by mapping getCommonId to userId, getCommonName
 * to name, getCommonHospitalName to hospitalName and getCommonAbsProfileImage to profileImage.
 * getJobTitle serves both the class and that interface.
 */
package com.common.base.model.doctor;

import com.common.base.model.ICommonDoctor;

import java.io.Serializable;

public class DoctorCandidateBean implements Serializable, ICommonDoctor {
    private String userId;
    private String profileImage;
    private String gender;
    /**
     * Kept as a String, so any number or unit is whatever text was stored; no arithmetic happens
     * here.
     */
    private String distance;
    private String name;
    private String hospitalName;
    private String jobTitle;

    public String getUserId() {
        return userId;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getGender() {
        return gender;
    }

    public String getDistance() {
        return distance;
    }

    public String getName() {
        return name;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    @Override
    public String getCommonId() {
        return userId;
    }

    @Override
    public String getCommonName() {
        return name;
    }

    @Override
    public String getCommonHospitalName() {
        return hospitalName;
    }

    @Override
    public String getCommonAbsProfileImage() {
        return profileImage;
    }

    @Override
    public String getJobTitle() {
        return jobTitle;
    }
}
