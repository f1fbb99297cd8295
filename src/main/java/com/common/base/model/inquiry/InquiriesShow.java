/*
 * Display model for an inquiry and its linked case: the inquiry's text, pictures, treatment
 * images, doubt and diseases, plus case id, status, disease names, prescriptions, advice and
 * times. Four nested types hold the patient, the creator, the doctor and the solution with its
 * feedback, and a list holds the other involved doctors. Fields are private with a mix of
 * accessors: some, such as inquiryDiseases, can only be written, and others, such as
 * caseDiseaseNames and healthInquiryId, can only be read. The two diseasePartInfos fields, here
 * and in SolutionBean, are public.
 */
package com.common.base.model.inquiry;

import com.common.base.model.medicalScience.Disease;

import java.io.Serializable;
import java.util.List;

public class InquiriesShow implements Serializable {
    private String caseId;
    private String status;
    /**
     * Has only a getter, so this class never assigns the solution with its diagnosis,
     * prescriptions and feedback.
     */
    private SolutionBean solution;
    private DoctorBean doctor;
    private String caseStatus;
    private String hospitalName;
    /**
     * Write-only: setInquiryDiseases stores it but no getter returns it. caseDiseaseNames is the
     * reverse, with a getter and no setter.
     */
    private List<String> inquiryDiseases;
    /**
     * Public and without accessors, so it is read and written directly; SolutionBean has its own
     * field with the same name and type, and the two are separate.
     */
    public List<Disease> diseasePartInfos;
    private String content;
    private List<String> pictures;
    private String picturesDescription;
    private List<String> treatmentImg;
    private String treatmentDescription;
    private String doubt;
    private String healthInquiryId;
    private List<String> caseDiseaseNames;
    private List<Medicine> casePrescriptions;
    private String createdTime;
    /**
     * Refers to the nested Creator class below, not Parcelable's Creator; this file imports
     * nothing from android.
     */
    private Creator creator;
    private List<InvolvedDoctorsBean> involvedDoctors;
    private String caseTreatmentAdvice;
    private PatientBean patient;
    /**
     * Separate from createdTime, which has only a getter, whereas this field also has a setter
     * near the end of the class.
     */
    private String caseCreatedTime;

    public String getCaseId() {
        return caseId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Changes only status; caseStatus is a separate field with its own setter, and setting one
     * leaves the other as it was.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public SolutionBean getSolution() {
        return solution;
    }

    public DoctorBean getDoctor() {
        return doctor;
    }

    public String getCaseStatus() {
        return caseStatus;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setInquiryDiseases(List<String> inquiryDiseases) {
        this.inquiryDiseases = inquiryDiseases;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPictures() {
        return pictures;
    }

    /**
     * Stores the list reference given, not a copy, so later edits by the caller show up here.
     */
    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public String getPicturesDescription() {
        return picturesDescription;
    }

    public void setPicturesDescription(String picturesDescription) {
        this.picturesDescription = picturesDescription;
    }

    public List<String> getTreatmentImg() {
        return treatmentImg;
    }

    public void setTreatmentImg(List<String> treatmentImg) {
        this.treatmentImg = treatmentImg;
    }

    public String getTreatmentDescription() {
        return treatmentDescription;
    }

    public void setTreatmentDescription(String treatmentDescription) {
        this.treatmentDescription = treatmentDescription;
    }

    public String getDoubt() {
        return doubt;
    }

    public void setDoubt(String doubt) {
        this.doubt = doubt;
    }

    public String getHealthInquiryId() {
        return healthInquiryId;
    }

    public List<String> getCaseDiseaseNames() {
        return caseDiseaseNames;
    }

    /**
     * Returns the case's prescriptions; SolutionBean.getPrescriptions returns a separate list, and
     * nothing here merges the two.
     */
    public List<Medicine> getCasePrescriptions() {
        return casePrescriptions;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public Creator getCreator() {
        return creator;
    }

    public List<InvolvedDoctorsBean> getInvolvedDoctors() {
        return involvedDoctors;
    }

    public String getCaseTreatmentAdvice() {
        return caseTreatmentAdvice;
    }

    public PatientBean getPatient() {
        return patient;
    }

    public String getCaseCreatedTime() {
        return caseCreatedTime;
    }

    /**
     * Patient details: name, age with unit, gender, location parts, medicare card number, id and
     * profile image. Name and card number have setters but no getters, while profileImage,
     * ageUnit, province and city have getters only.
     */
    public static class PatientBean implements Serializable {
        private String profileImage;
        private String patientName;
        /**
         * Primitive int, so an age that was never set reads as 0, the same as a real age of 0.
         */
        private int patientAge;
        private String patientGender;
        private String patientDistrict;
        private String street;
        private String medicareCardNumber;
        private String patientId;
        private String ageUnit;
        private String patientProvince;
        private String patientCity;

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public int getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(int patientAge) {
            this.patientAge = patientAge;
        }

        public String getPatientGender() {
            return patientGender;
        }

        public void setPatientGender(String patientGender) {
            this.patientGender = patientGender;
        }

        public String getPatientDistrict() {
            return patientDistrict;
        }

        public void setPatientDistrict(String patientDistrict) {
            this.patientDistrict = patientDistrict;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setMedicareCardNumber(String medicareCardNumber) {
            this.medicareCardNumber = medicareCardNumber;
        }

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public String getAgeUnit() {
            return ageUnit;
        }

        public String getPatientProvince() {
            return patientProvince;
        }

        public String getPatientCity() {
            return patientCity;
        }
    }

    /**
     * Within this file its name shadows Parcelable's Creator. name and userId can be set, while
     * imTargetId can only be read.
     */
    public static class Creator implements Serializable {
        private String name;
        private String userId;
        private String imTargetId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getImTargetId() {
            return imTargetId;
        }
    }

    /**
     * Read-only doctor view with no setters or constructor, so every field is filled from outside
     * the class and may be null.
     */
    public static class DoctorBean implements Serializable {
        private String hospitalName;
        private String userId;
        private String imTargetId;
        private String name;
        private String profileImage;
        private String jobTitle;

        public String getUserId() {
            return userId;
        }

        public String getImTargetId() {
            return imTargetId;
        }

        public String getName() {
            return name;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public String getHospitalName() {
            return hospitalName;
        }
    }

    /**
     * Read-only solution: creation time, disease names and disease details, diagnosis, health
     * advice, prescriptions and a FeedbackBean. Its feedback can be tested with
     * FeedbackBean.isEffective, which treats an unset flag as false.
     */
    public static class SolutionBean implements Serializable {
        private String createdTime;
        public List<Disease> diseasePartInfos;
        private List<String> diseases;
        private String diagnosis;
        private String healthAdvice;
        private List<Medicine> prescriptions;
        private FeedbackBean feedback;

        public String getCreatedTime() {
            return createdTime;
        }

        public List<String> getDiseases() {
            return diseases;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public String getHealthAdvice() {
            return healthAdvice;
        }

        public List<Medicine> getPrescriptions() {
            return prescriptions;
        }

        public FeedbackBean getFeedback() {
            return feedback;
        }
    }

    /**
     * A smaller read-only doctor entry than DoctorBean, with no hospital name or imTargetId.
     */
    public static class InvolvedDoctorsBean implements Serializable {
        private String profileImage;
        private String userId;
        private String name;
        private String jobTitle;
        public String getProfileImage() {
            return profileImage;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getJobTitle() {
            return jobTitle;
        }
    }

    /**
     * Replaces the whole patient reference; getPatient returns that same object, so changes made
     * through its setters reach this instance.
     */
    public void setPatient(PatientBean patient) {
        this.patient = patient;
    }

    public void setCreator(Creator creator) {
        this.creator = creator;
    }

    public void setCaseCreatedTime(String caseCreatedTime) {
        this.caseCreatedTime = caseCreatedTime;
    }

    /**
     * caseId has both a getter and a setter, unlike healthInquiryId, which has only a getter.
     */
    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public void setCaseStatus(String caseStatus) {
        this.caseStatus = caseStatus;
    }

}
