package com.common.base.model.healthRecord;

import java.io.Serializable;

public class Counselor implements Serializable {
    private String consultantId;
    private String name;
    public boolean check;
    private String profileImage;
    private String gender;
    private String jobTitle;
    private String hospitalName;
    private String imTargetId;

    public String getConsultantId() {
        return consultantId;
    }

    public String getName() {
        return name;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getGender() {
        return gender;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getImTargetId() {
        return imTargetId;
    }
}
