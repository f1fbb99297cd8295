/*
 * Serializable wrapper binding one feedback bean to a health inquiry id.
 */
package com.common.base.model.inquiry;

import java.io.Serializable;

public class PatientFeedBackBean implements Serializable {
    private FeedbackBean feedback;
    private String healthInquiryId;

    public FeedbackBean getFeedback() {
        return feedback;
    }

    public void setFeedback(FeedbackBean feedback) {
        this.feedback = feedback;
    }

    /**
     * healthInquiryId has no getter, so once set it is visible only through serialization or
     * reflection.
     */
    public void setHealthInquiryId(String healthInquiryId) {
        this.healthInquiryId = healthInquiryId;
    }
}
