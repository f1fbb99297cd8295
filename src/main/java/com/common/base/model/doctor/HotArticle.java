package com.common.base.model.doctor;

import java.io.Serializable;

public class HotArticle implements Serializable {
    public String resourceId;
    public String productName;
    public String medicalSubjectCode;
    public String publishedTime;
    public String publishedBy;
    public int likeCount;
    public int visitCount;
    public boolean purchased;
    public int price;
    public String productId;

    public static class PublishedByBean implements Serializable {
        public String id;
    }
}
