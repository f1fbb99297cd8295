/*
 * Records one distribution between a distributor and a receiver: ids, distribution time, whether
 * the response timed out and when it came, the round, and a diagnosis and two assessment objects
 * attached to it. It is a Serializable bean whose fields are reached only through plain getters
 * and setters.
 */
package com.common.base.model.cases;

import com.common.base.model.doctor.Diagnosis;

import java.io.Serializable;

public class DistributionDiaries implements Serializable {
    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    private long distributionId;
    private String distributorId;
    private String receiverId;
    private String distributionTime;
    private boolean responseTimeout;
    private String responseTime;
    /**
     * Java serialization of this class also writes diagnosis and both assessment objects, so their
     * classes must be Serializable, or writing a non-null one throws NotSerializableException.
     */
    private Diagnosis diagnosis;
    private boolean answer;
    private boolean isAnswer;
    private int distributioonRound;//第几轮
    private CaseSkillsAssessment caseSkillsAssessment;//病例能力评估
    private AnswerAssessments assessments;//解答评估

    public long getDistributionId() {
        return distributionId;
    }

    public void setDistributionId(long distributionId) {
        this.distributionId = distributionId;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getDistributionTime() {
        return distributionTime;
    }

    public void setDistributionTime(String distributionTime) {
        this.distributionTime = distributionTime;
    }

    public boolean isResponseTimeout() {
        return responseTimeout;
    }

    public void setResponseTimeout(boolean responseTimeout) {
        this.responseTimeout = responseTimeout;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public Diagnosis getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(Diagnosis diagnosis) {
        this.diagnosis = diagnosis;
    }

    /**
     * Reads the isAnswer field, and setAnswer writes that same field; the answer field above is a
     * separate boolean.
     */
    public boolean isAnswer() {
        return isAnswer;
    }

    public void setAnswer(boolean isAnswer) {
        this.isAnswer = isAnswer;
    }

    public int getDistributioonRound() {
        return distributioonRound;
    }

    public void setDistributioonRound(int distributioonRound) {
        this.distributioonRound = distributioonRound;
    }


    public AnswerAssessments getAssessments() {
        return assessments;
    }

    public void setAssessments(AnswerAssessments assessments) {
        this.assessments = assessments;
    }

    public CaseSkillsAssessment getCaseSkillsAssessment() {
        return caseSkillsAssessment;
    }

    public void setCaseSkillsAssessment(CaseSkillsAssessment caseSkillsAssessment) {
        this.caseSkillsAssessment = caseSkillsAssessment;
    }
}
