/*
 * Doctor entry with public fields that implements ICommonDoctor. getCommonId returns userId,
 * getCommonName returns name, getCommonHospitalName returns hospitalName, getCommonAbsProfileImage
 * returns profileImage and getJobTitle returns jobTitle.
 */
package com.common.base.model.doctorShow;

import com.common.base.model.ICommonDoctor;

import java.io.Serializable;

public class ConcernsBean implements Serializable, ICommonDoctor {
    public String name;
    public String hospitalName;
    public String profileImage;
    public String jobTitle;
    public String userId;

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
