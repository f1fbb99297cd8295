/*
 * Public fields for a request: diseases, doubt, symptoms, firstDiagnosis, the linked
 * healthInquiryId and attachments.
 */
package com.common.base.model.inquiry;

import java.io.Serializable;
import java.util.List;

public class AskSeekBody implements Serializable {
    public List<String> diseases;
    public String doubt;
    public String symptoms;
    public String firstDiagnosis;
    public String healthInquiryId;
    public List<String> attachments;
}
