/*
 * Plain serializable record of one assessment of an answer: who assessed whom and when, a rank, an
 * acceptance flag, free-text assessment and an optional arbitration result. Every getter and
 * setter is a bare field access with no checks, so any value, null strings included, is stored as
 * given.
 */
package com.common.base.model.cases;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and changing fields
 * stops older serialized copies from reading.
 */
public class AnswerAssessments implements Serializable {

    private String assessTo;
    private String assessBy;
    private String assessTime;
    private int distributionId;
    private boolean acceptAnswer;
    private int rank;
    private String assessment;
    private Arbitration arbitration;

    public String getAssessTo() {
        return assessTo;
    }

    public void setAssessTo(String assessTo) {
        this.assessTo = assessTo;
    }

    public String getAssessBy() {
        return assessBy;
    }

    public void setAssessBy(String assessBy) {
        this.assessBy = assessBy;
    }

    public String getAssessTime() {
        return assessTime;
    }

    public void setAssessTime(String assessTime) {
        this.assessTime = assessTime;
    }

    public int getDistributionId() {
        return distributionId;
    }

    public void setDistributionId(int distributionId) {
        this.distributionId = distributionId;
    }

    public boolean isAcceptAnswer() {
        return acceptAnswer;
    }

    public void setAcceptAnswer(boolean acceptAnswer) {
        this.acceptAnswer = acceptAnswer;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getAssessment() {
        return assessment;
    }

    public void setAssessment(String assessment) {
        this.assessment = assessment;
    }

    public Arbitration getArbitration() {
        return arbitration;
    }

    public void setArbitration(Arbitration arbitration) {
        this.arbitration = arbitration;
    }

    /**
     * Must stay Serializable because AnswerAssessments holds it as a field; a null arbitration
     * serializes without trouble.
     */
    public static class Arbitration implements Serializable {

        public boolean acceptAssess;
        public String arbitratTime;
        public String arbitrationMessage;
        public String arbiter;
    }
}
