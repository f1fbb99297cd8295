package com.common.base.model.doctor;

import java.io.Serializable;

public class DoctorCandidateBean implements Serializable {
    private String userId;
    private String profileImage;
    private String gender;
    private String distance;
    private String name;
    private String hospitalName;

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
}
