/*
 * Holds a doctor's profile as mutable fields, carries it between Android components through a
 * Parcel, and exposes part of it through the ICommonDoctor accessors. Values arrive through the
 * three constructors or the setters. writeToParcel and the Parcel constructor then copy all
 * fourteen fields in declaration order, and CREATOR rebuilds an instance from that stream. The
 * ICommonDoctor methods read the same fields, and return null or false where this type keeps no
 * matching value.
 */
package com.common.base.model.cases;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.base.model.ICommonDoctor;

import java.util.List;

/**
 * 医生详情
 */
public class DoctorDetail implements Parcelable,ICommonDoctor {
    private String userId;
    private String userType;
    private String name;
    private String gender;
    private String profileImage;
    private String jobTitle;
    private String medicalBranchName;
    private String hospitalName;
    //擅长疾病
    private String skill;
    //团队成员分类
    private String classifier;
    private List<String> tags;
    private int level;
    private String userName;
    //擅长疾病列表
    private List<String> skilledDiseases;

    /**
     * Sets only the name; every other reference field stays null and level stays 0.
     */
    public DoctorDetail(String name){
        this.name = name;
    }

    public DoctorDetail() {
    }

    /**
     * Sets exactly the six fields that the getCommon accessors return, and leaves the rest at null
     * or 0; both lists are stored as passed, not copied.
     */
    public DoctorDetail(String userId, String name, String profileImage, String hospitalName, List<String> skilledDiseases, List<String> tags) {
        this.userId = userId;
        this.name = name;
        this.profileImage = profileImage;
        this.hospitalName = hospitalName;
        this.skilledDiseases = skilledDiseases;
        this.tags = tags;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    /**
     * Also declared by ICommonDoctor, so callers holding the interface read jobTitle through this
     * method.
     */
    @Override
    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getMedicalBranchName() {
        return medicalBranchName;
    }

    public void setMedicalBranchName(String medicalBranchName) {
        this.medicalBranchName = medicalBranchName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getClassifier() {
        return classifier;
    }

    public void setClassifier(String classifier) {
        this.classifier = classifier;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this object and what
     * getCommonTags returns.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<String> getSkilledDiseases() {
        return skilledDiseases;
    }

    public void setSkilledDiseases(List<String> skilledDiseases) {
        this.skilledDiseases = skilledDiseases;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.userType);
        dest.writeString(this.name);
        dest.writeString(this.gender);
        dest.writeString(this.profileImage);
        dest.writeString(this.jobTitle);
        dest.writeString(this.medicalBranchName);
        dest.writeString(this.hospitalName);
        dest.writeString(this.skill);
        dest.writeString(this.classifier);
        // A null list is recorded as null, so createStringArrayList gives null back rather than an
        // empty list.
        dest.writeStringList(this.tags);
        // level is the only primitive here; reading it back with readString instead of readInt
        // would misalign every value after it.
        dest.writeInt(this.level);
        dest.writeString(this.userName);
        dest.writeStringList(this.skilledDiseases);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; the read and write order must change
     * together.
     */
    protected DoctorDetail(Parcel in) {
        this.userId = in.readString();
        this.userType = in.readString();
        this.name = in.readString();
        this.gender = in.readString();
        this.profileImage = in.readString();
        this.jobTitle = in.readString();
        this.medicalBranchName = in.readString();
        this.hospitalName = in.readString();
        this.skill = in.readString();
        this.classifier = in.readString();
        this.tags = in.createStringArrayList();
        this.level = in.readInt();
        this.userName = in.readString();
        this.skilledDiseases = in.createStringArrayList();
    }

    /**
     * Android finds this static field by name to unparcel the class; createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Creator<DoctorDetail> CREATOR = new Creator<DoctorDetail>() {
        @Override
        public DoctorDetail createFromParcel(Parcel source) {
            return new DoctorDetail(source);
        }

        @Override
        public DoctorDetail[] newArray(int size) {
            return new DoctorDetail[size];
        }
    };

    @Override
    public String getCommonId() {
        return this.userId;
    }

    @Override
    public String getCommonName() {
        return this.name;
    }

    @Override
    public String getCommonHospitalName() {
        return this.hospitalName;
    }

    @Override
    public String getCommonAbsProfileImage() {
        return this.profileImage;
    }

    @Override
    public List<String> getCommonSkilledDiseases() {
        return this.skilledDiseases;
    }

    /**
     * This type keeps no subject names, so interface callers get null and must handle it.
     */
    @Override
    public List<String> getCommonMedicalSubjectNames() {
        return null;
    }

    /**
     * No influence value is kept here, so this is null rather than 0.
     */
    @Override
    public Integer getInfluenceTotal() {
        return null;
    }

    /**
     * Always false for this type, whatever its fields hold.
     */
    @Override
    public boolean showChief() {
        return false;
    }

    @Override
    public List<String> getCommonTags() {
        return this.tags;
    }
}
