/*
 * Carries one doctor's diagnosis report as a serializable data object: identifiers for the case,
 * treatment, doctor and patient, the syndrome, disease and treatment texts with parallel advice
 * fields, consultation doctors and reasons, prescriptions, skill assessments and health guidance.
 * It holds no logic. Every private field has a plain getter and setter that store and return the
 * value unchanged, so list fields are shared with the caller by reference. The public fields
 * modelVersion, doubtAnswer, IsNeedMedicine, tcmSymptoms and diseasePartInfos have no accessors
 * and are used directly.
 */
package com.common.base.model.doctor;

import com.common.base.model.cases.CaseSkillAssessment;
import com.common.base.model.inquiry.Medicine;
import com.common.base.model.medicalScience.Disease;

import java.io.Serializable;
import java.util.List;

/**
 * 诊断报告数据
 */
public class Diagnosis implements Serializable {
    /**
     * A primitive int, so it reads 0 until set, and the object cannot tell an unset ID from an ID
     * of 0.
     */
    private int diagnoseId;        	/*----病例的ID号 */
    /**
     * Although it is optional, it is a primitive int, so a diagnosis with no treatment holds 0
     * here rather than null.
     */
    private int treatmentId;       	/* -----需要会诊的发布处方ID;可以没有 */
    //诊断医生信息
    private String doctorId;        /* 诊断医生的ID */
    private String doctorName;    	/*----诊断医生的名字*/
    private String branch;        	/* -----*诊断用的中医科别名称*/
    private String branchCode;    	/*-----诊断用的中医科别代码*/
    //诊断信息
    private String diagnosis;    	/* -----经过诊断的中医证型诊断*/
    private String disease;        	/* -----经过诊断的中医疾病诊断*/
    //成文信息与二次诊断
    private String treatment;    	/* -----病人就诊后生成的治法*/
    /**
     * Kept apart from essentialPoint below; each has its own accessor pair, and setting one leaves
     * the other unchanged.
     */
    private String essentiaalPoint;    /*----病人就诊后生成的要点;可以没有*/
    //备注
    private String comment;        	/* -----描述说明;可以没有*/
    /**
     * The setter stores the caller's list itself, so later edits to that list show up here.
     */
    private List<DoctorInfo> mdoctors;    /*----会诊时可以选择的其他医生*/
    private String receiverId;        /*-----病人的用户ID */
    //相关疾病字段
    private List<String> diseases;            /* -----可以诊断疾病的疾病Id*/
    private List<String> diseaseNames;        /* -----可以诊断疾病的疾病主词*/
    //中医技能方法
    private List<CaseSkillAssessment> skillsAssessments;    /*-----中医诊断时，病例的分析;可以没有*/
    //处方管理
    private List<Medicine> prescriptions;    /*----可以没有*/
    //其他
    private String healthAdvice;    /*----健康指导*/
    /**
     * Primitive, so false until set. Its accessors are isAuthPublish and setAuthPublish, which
     * under JavaBeans naming expose a property called authPublish rather than isAuthPublish.
     */
    private boolean isAuthPublish;    /* 是否授权发表的文章*/
    /**
     * Stored as plain text; nothing here parses it or checks its format.
     */
    private String diagnosisTime;        /* 诊断创建时间*/
    private List<String> distributionReasons;     /* 会诊原因Id*/
    /**
     * A single name, held separately from the diseases and diseaseNames lists; no code here keeps
     * them consistent.
     */
    private String diseaseName;      //诊断的疾病
    /**
     * These four advice fields match branchCode, branch, diagnosis and treatment by name but hold
     * independent values; nothing here copies between a field and its advice counterpart.
     */
    private String branchCodeAdvice;
    private String branchAdvice;
    private String diagnosisAdvice;
    private String treatmentAdvice;
    private String essentialPoint;
    /**
     * A Boolean wrapper with three states: null until set, then true or false. Unboxing a null
     * result of getIsedit into a boolean throws NullPointerException.
     */
    private Boolean isedit;
    /**
     * Public and without accessors, like doubtAnswer, so callers read and write it directly.
     */
    public String modelVersion;
    public String doubtAnswer;
    private String secondMedicalOpinion;//二次诊断意见（一次诊断内容）
    /**
     * Public and also reachable through getType and setType; both paths use the same field.
     */
    public String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getDiagnoseId() {
        return diagnoseId;
    }

    public void setDiagnoseId(int diagnoseId) {
        this.diagnoseId = diagnoseId;
    }

    public int getTreatmentId() {
        return treatmentId;
    }

    public void setTreatmentId(int treatmentId) {
        this.treatmentId = treatmentId;
    }

    public String getSecondMedicalOpinion() {
        return secondMedicalOpinion;
    }

    public void setSecondMedicalOpinion(String secondMedicalOpinion) {
        this.secondMedicalOpinion = secondMedicalOpinion;
    }

    //是否需要开方
    public boolean IsNeedMedicine;

    //中医证候
    public List<String> tcmSymptoms;

    //详细疾病部位信息
    public List<Disease> diseasePartInfos;

    public boolean isAuthPublish() {
        return isAuthPublish;
    }

    public void setAuthPublish(boolean isAuthPublish) {
        this.isAuthPublish = isAuthPublish;
    }

    public List<Medicine> getPrescriptions() {
        return prescriptions;
    }

    /**
     * Keeps the caller's list, so adding or removing medicines through either reference changes
     * what getPrescriptions returns.
     */
    public void setPrescriptions(List<Medicine> prescriptions) {
        this.prescriptions = prescriptions;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDiagnosisTime() {
        return diagnosisTime;
    }

    public void setDiagnosisTime(String diagnosisTime) {
        this.diagnosisTime = diagnosisTime;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getBranchAdvice() {
        return branchAdvice;
    }

    public void setBranchAdvice(String branchAdvice) {
        this.branchAdvice = branchAdvice;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDiagnosisAdvice() {
        return diagnosisAdvice;
    }

    public void setDiagnosisAdvice(String diagnosisAdvice) {
        this.diagnosisAdvice = diagnosisAdvice;
    }

    public String getTreatmentAdvice() {
        return treatmentAdvice;
    }

    public void setTreatmentAdvice(String treatmentAdvice) {
        this.treatmentAdvice = treatmentAdvice;
    }

    public String getEssentialPoint() {
        return essentialPoint;
    }

    public void setEssentialPoint(String essentialPoint) {
        this.essentialPoint = essentialPoint;
    }

    /**
     * Returns null when setIsedit was never called, so callers need a null test before treating
     * the result as true or false.
     */
    public Boolean getIsedit() {
        return isedit;
    }

    public void setIsedit(Boolean isedit) {
        this.isedit = isedit;
    }

    public List<DoctorInfo> getMdoctors() {
        return mdoctors;
    }

    public void setMdoctors(List<DoctorInfo> mdoctors) {
        this.mdoctors = mdoctors;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getBranchCodeAdvice() {
        return branchCodeAdvice;
    }

    public void setBranchCodeAdvice(String branchCodeAdvice) {
        this.branchCodeAdvice = branchCodeAdvice;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getDisease() {
        return disease;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getTreatment() {
        return treatment;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    /**
     * Returns essentiaalPoint only; a value set through setEssentialPoint is not seen here.
     */
    public String getEssentiaalPoint() {
        return essentiaalPoint;
    }

    public void setEssentiaalPoint(String essentiaalPoint) {
        this.essentiaalPoint = essentiaalPoint;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public List<String> getDistributionReasons() {
        return distributionReasons;
    }

    public void setDistributionReasons(List<String> distributionReasons) {
        this.distributionReasons = distributionReasons;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<String> getDiseases() {
        return diseases;
    }

    public void setDiseases(List<String> diseases) {
        this.diseases = diseases;
    }

    public List<String> getDiseaseNames() {
        return diseaseNames;
    }

    public void setDiseaseNames(List<String> diseaseNames) {
        this.diseaseNames = diseaseNames;
    }

    public List<CaseSkillAssessment> getSkillsAssessments() {
        return skillsAssessments;
    }

    /**
     * Stores the given list reference as is; a null list is kept as null.
     */
    public void setSkillsAssessments(
            List<CaseSkillAssessment> skillsAssessments) {
        this.skillsAssessments = skillsAssessments;
    }

    public String getHealthAdvice() {
        return healthAdvice;
    }

    public void setHealthAdvice(String healthAdvice) {
        this.healthAdvice = healthAdvice;
    }

}
