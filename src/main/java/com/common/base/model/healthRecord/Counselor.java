/*
 * Consultant record whose private fields are exposed through getters, plus a public check flag
 * that has no accessor. It implements ICommonDoctor by returning consultantId from getCommonId and
 * name, hospitalName and profileImage from the other common getters; getJobTitle returns jobTitle.
 */
package com.common.base.model.healthRecord;

import com.common.base.model.ICommonDoctor;

import java.io.Serializable;

public class Counselor implements Serializable, ICommonDoctor {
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

    @Override
    public String getCommonId() {
        // Returns consultantId; imTargetId is reachable only through getImTargetId.
        return consultantId;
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

}
