/*
 * Read-only appended entry: creation time, text content, a picture list with its description and a
 * treatment image list with its description. No setters or constructor exist, so every getter
 * returns null until the fields are filled from outside the class.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;
import java.util.List;

public class InquireAppendBean implements Serializable {
    private String createdTime;
    private String content;
    private List<String> pictures;
    private String picturesDescription;
    private List<String> treatmentImgs;
    private String treatmentDescription;

    public String getCreatedTime() {
        return createdTime;
    }

    public String getContent() {
        return content;
    }

    /**
     * Hands out the stored list itself rather than a copy.
     */
    public List<String> getPictures() {
        return pictures;
    }

    public String getPicturesDescription() {
        return picturesDescription;
    }

    public List<String> getTreatmentImgs() {
        return treatmentImgs;
    }

    public String getTreatmentDescription() {
        return treatmentDescription;
    }
}
