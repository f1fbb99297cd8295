/*
 * Serializable article entry with like and visit counts held as long and the price as int, while
 * productId is a String here. The nested PublishedByBean carries the publisher's id, name,
 * hospital and tag list.
 */
package com.common.base.model.doctor;

import java.io.Serializable;
import java.util.List;

public class HotArticle implements Serializable {
    public String resourceId;
    public String productName;
    public String medicalSubjectCode;
    public String publishedTime;
    public PublishedByBean publishedBy;
    public long likeCount;
    public long visitCount;
    public boolean purchased;
    public int price;
    public String productId;
    public String articleSummary;
    public String medicalSubject;
    public String onlineDate;
    public String creatorName;
    public List<String> creatorTags;
    public String hospitalName;

    public static class PublishedByBean implements Serializable {
        public String id;
        public String name;
        public String hospitalName;
        public List<String> tags;
    }
}
