/*
 * Carries a product summary as public fields with no logic of its own, and gives every instance
 * one fixed item type through HomeTypeInterface so code handling several kinds can tell it apart.
 */
package com.common.base.model.cases;

import com.common.base.model.HomeTypeInterface;

import java.util.List;

public class ProductSummaryDTOV2 implements HomeTypeInterface {
    public long productId;
    public String productName;
    public String resourceId;
    public double price;
    public String diseaseName;
    public String onlineDate;
    public String articleSummary;
    public String symptoms;
    public String hospitalName;
    public String creatorName;
    public int creatorlevel;
    public String creatorProfileImage;
    public String diagnosisAdvice;
    public String creatorUserId;
    public String creatorUserType;
    public String medicalSubject;
    public String medicalSubjectCode;
    public String caseSummary;
    public boolean purchased;
    public long visitCount;
    public long likeCount;
    public List<String> creatorTags;
    public List<String> featuredReasons;
    public List<String> attachments;
    /**
     * Always 20, whatever the field values hold.
     */
    @Override
    public int getItemType() {
        return 20;
    }
}
