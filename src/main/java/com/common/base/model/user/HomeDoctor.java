/*
 * Presents a doctor through ICommonDoctor: each getter returns a top-level field directly, with
 * consultantId serving as the common id and name, hospital, image and job title passed through
 * unchanged.
 */
package com.common.base.model.user;

import com.common.base.model.ICommonDoctor;

import java.io.Serializable;

public class HomeDoctor implements Serializable, ICommonDoctor {
    public boolean custom;
    public Information information;
    public String profileImage;
    public String name;
    public String hospitalName;
    public String gender;
    public String jobTitle;
    public String consultantId;
    public String imTargetId;

    /**
     * Repeats the profile fields in its own copy; the ICommonDoctor getters below read only the
     * outer fields, never these.
     */
    public static class Information implements Serializable {
        public String profileImage;
        public String jobTitle;
        public String name;
        public String gender;
        public String hospitalName;
    }

    @Override
    public String getCommonId() {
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

    @Override
    public String getJobTitle() {
        return jobTitle;
    }
}
