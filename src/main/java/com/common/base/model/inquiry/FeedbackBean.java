/*
 * Feedback with a nullable effectiveness flag, reaction text, a list of review reports and a
 * creation time.
 */
package com.common.base.model.inquiry;

import java.io.Serializable;
import java.util.List;

public class FeedbackBean implements Serializable {
    /**
     * A boxed Boolean allows three states: true, false and unset (null). Being public, it can also
     * be assigned without the setter.
     */
    public Boolean effective;
    private String reaction;
    private List<String> healthReviewReports;
    private String createdTime;

    public void setEffective(Boolean effective) {
        this.effective = effective;
    }

    public String getReaction() {
        return reaction;
    }

    public void setReaction(String reaction) {
        this.reaction = reaction;
    }

    public List<String> getHealthReviewReports() {
        return healthReviewReports;
    }

    public void setHealthReviewReports(List<String> healthReviewReports) {
        this.healthReviewReports = healthReviewReports;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    /**
     * Treats null as false, because Boolean.TRUE.equals returns true only for TRUE. An unset flag
     * therefore never throws on unboxing.
     */
    public boolean isEffective() {
        return Boolean.TRUE.equals(effective);
    }
}
