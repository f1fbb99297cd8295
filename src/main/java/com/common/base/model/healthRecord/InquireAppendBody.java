/*
 * Mutable request body for an addition to an inquiry: text content, a picture list with its
 * description, and a treatment image list with its description. inquiryId has a setter but no
 * getter, so it can be written but not read back through this class. The other five fields each
 * have a getter and a setter.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;
import java.util.List;

public class InquireAppendBody implements Serializable {
    private String inquiryId;
    private String content;
    private List<String> pictures;
    private String picturesDescription;
    private List<String> treatmentImgs;
    private String treatmentDescription;

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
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
     * Stores the caller's list itself, so later changes the caller makes to that list also alter
     * this body.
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

    public List<String> getTreatmentImgs() {
        return treatmentImgs;
    }

    public void setTreatmentImgs(List<String> treatmentImgs) {
        this.treatmentImgs = treatmentImgs;
    }

    public String getTreatmentDescription() {
        return treatmentDescription;
    }

    public void setTreatmentDescription(String treatmentDescription) {
        this.treatmentDescription = treatmentDescription;
    }
}
