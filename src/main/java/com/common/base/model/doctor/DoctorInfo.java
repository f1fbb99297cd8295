/*
 * Serializable doctor profile that mixes public fields, read and written directly, with private
 * fields reached only through accessors. Identity and display values such as userId, name,
 * profileImage, jobTitle and hospitalName have getters. Text sections such as brief, experience,
 * achievement, collage, society and preference have getter and setter pairs. Several others, like
 * userType and department, can be read but are never set by any method here. List getters return
 * the stored lists themselves, so edits made through them change this object.
 */
package com.common.base.model.doctor;

import java.io.Serializable;
import java.util.List;

public class DoctorInfo implements Serializable {
    public String userId;
    public String name;
    /**
     * The only list with a setter; setSkilledDiseases stores the given reference as is, so later
     * changes to that list show here.
     */
    private List<String> skilledDiseases;
    public String gender;
    /**
     * A primitive int, so an unset age reads as 0; both setAge and direct writes to the field
     * reach it.
     */
    public int age;
    public String ageUnit;
    public String districtCode;
    public String birthday;
    public String profileImage;
    private String brief;
    public String jobTitle;
    public String hospitalName;
    public String provinceCode;
    public String cityCode;
    /**
     * userType, classifier and clinical have getters but no setters in this class, so none of its
     * methods change them.
     */
    private String userType;
    private String classifier;
    private boolean clinical;
    public List<String> medicalSkillFields;
    private List<String> tags;
    private List<String> visitPatientTime;
    private String workUnit;
    /**
     * Both this list and the single medicalSubjectName below exist, each with its own getter; the
     * class never derives one from the other.
     */
    private List<String> medicalSubjectNames;
    private String medicalSubjectName;
    private String achievementSummary;
    private String experience;
    private String achievement;
    /**
     * A public field that also has getPhoneNumber, so callers may read it either way.
     */
    public String phoneNumber;
    /**
     * workStatus has a setter but no getter in this class.
     */
    private String workStatus;
    private String certifyStatus;
    /**
     * A public field with no accessor; callers read and write it directly.
     */
    public String realNameIdentifyStatus;
    private String collage;
    private String society;
    public String imTargetId;
    private String department;
    private String preference;
    public List<String> roles;
    /**
     * Only isPhsicalExaminationDoctor reads it and no method here sets it, so it stays false
     * unless it is filled from outside these methods.
     */
    private boolean phsicalExaminationDoctor;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getSkilledDiseases() {
        return skilledDiseases;
    }

    public void setSkilledDiseases(List<String> skilledDiseases) {
        this.skilledDiseases = skilledDiseases;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getUserType() {
        return userType;
    }

    public String getClassifier() {
        return classifier;
    }

    public boolean isClinical() {
        return clinical;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getVisitPatientTime() {
        return visitPatientTime;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public List<String> getMedicalSubjectNames() {
        return medicalSubjectNames;
    }

    public String getMedicalSubjectName() {
        return medicalSubjectName;
    }

    public String getAchievementSummary() {
        return achievementSummary;
    }

    public void setAchievementSummary(String achievementSummary) {
        this.achievementSummary = achievementSummary;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getCertifyStatus() {
        return certifyStatus;
    }

    public void setCertifyStatus(String certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public String getCollage() {
        return collage;
    }

    public void setCollage(String collage) {
        this.collage = collage;
    }

    public String getSociety() {
        return society;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    public String getDepartment() {
        return department;
    }

    public String getPreference() {
        return preference;
    }

    public void setPreference(String preference) {
        this.preference = preference;
    }

    public boolean isPhsicalExaminationDoctor() {
        return phsicalExaminationDoctor;
    }

    /**
     * Age and ageUnit are set by separate calls, and nothing here ties one to the other.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setAgeUnit(String ageUnit) {
        this.ageUnit = ageUnit;
    }
}
