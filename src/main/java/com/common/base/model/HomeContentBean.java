package com.common.base.model;

import com.common.base.model.doctor.HotArticle;
import java.io.Serializable;
import java.util.List;

public class HomeContentBean implements Serializable {
    public String resourceType;
    public VideoBean video;
    public LiveVideoBean liveVideo;
    public CaseBean cas;
    public HotArticle article;
    public NewsBean news;
    public CommonBanner banner;
    public AlbumModel album;
    public String resourceTypeTag;
    public boolean top;
    public String tag;
    public boolean voted;
    public String displayType;
    public String id;
    public String eventCode;
    public int itemType;

    public String getResourceType() {
        return resourceType;
    }

    public String getId() {
        return id;
    }

    public String getEventCode() {
        return eventCode;
    }

    public int getItemType() {
        return itemType;
    }

    public static class CaseBean implements Serializable {
        public String creatorUserId;
        public boolean purchased;
        public double price;
        public long productId;
        public List<String> attachments;
        public String diagnosisAdvice;
        public List<String> featuredReasons;
        public Long visitCount;
        public Long likeCount;
        public String onlineDate;
        public String creatorName;
        public List<String> creatorTags;
        public String hospitalName;
        public String resourceId;
        public String diseaseName;
    }

    public static class LiveVideoBean implements Serializable {
        public String liveVideoType;
        public String groupDiscussionId;
        public String status;
        public String vodId;
        public String id;
        public String smallImgUrl;
        public String startTime;
        public String endTime;
        public Long watchTimes;
        public Long voteCount;
        public String title;
        public String img;
    }

    public static class NewsBean implements Serializable {
        public String newsId;
        public String imgUrl;
        public Long visitCount;
        public Long count;
        public String createdTime;
        public String newsTitle;
        public String newsType;
    }

    public static class VideoBean implements Serializable {
        public String id;
        public String img;
        public Long watchTimes;
        public Long voteCount;
        public String createTime;
        public double duration;
        public String name;
    }

    public enum resourceTypeStr {
        VIDEO, LIVEVIDEO, CASE, ARTICLE, NEWS, ALBUM, BANNER
    }
}
