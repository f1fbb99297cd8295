/*
 * Holds a market listing of a case as public fields with no methods: price and purchase state, the
 * publisher in PublishedByBean, the case digest in SummaryBean, plus lists of featured reasons and
 * tags.
 */
package com.common.base.model.cases;

import java.util.List;

public class CaseMarket {

    public String diagnosisAdvice;

    public String category;

    public double price;

    public boolean purchased;

    public PublishedByBean publishedBy;

    public String publishedTime;

    public String displayTime;

    public SummaryBean summary;

    public List<String> featuredReasons;

    public List<String> caseTags;

    public long productId;

    /**
     * visitCount and likeCount are boxed Long, so they stay null when unset, unlike productId and
     * price, which default to 0; unboxing a null one throws NullPointerException.
     */
    public Long visitCount;

    public Long likeCount;

    public static class PublishedByBean {
        public String id;

        public String name;

        public String userType;

        public int level = 0;

        public String hospitalName;

        public List<String> tags;

        public String profileImage;
    }

    public static class SummaryBean {

        public int patientAge;

        public String patientGender;

        public int patientProvinceCode;

        public int patientCityCode;

        public int patientDistrictCode;

        public String medicalBranchCode;

        public String medicalBranch;

        public String diseaseName;

        public String symptoms;

        public List<String> attachments;

        public String doubt;

        public String summary;

        public String medicalBranchName;

        public int effectiveDistributionTimes;

        public int age;

        public String ageUnit;

        public String gender;


    }
}
