package com.common.base.model.doctorShow;

import com.common.base.model.ICommonDoctor;

import java.io.Serializable;
import java.util.List;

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
    public List<String> getCommonSkilledDiseases() {
        return null;
    }

    @Override
    public List<String> getCommonMedicalSubjectNames() {
        return null;
    }

    @Override
    public Integer getInfluenceTotal() {
        return null;
    }

    @Override
    public boolean showChief() {
        return false;
    }

    @Override
    public List<String> getCommonTags() {
        return null;
    }

    @Override
    public String getJobTitle() {
        return jobTitle;
    }
}
