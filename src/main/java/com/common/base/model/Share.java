package com.common.base.model;

import java.io.Serializable;

public class Share implements Serializable {
    public String localImage;
    public String id;
    public String imageUrl;
    public String title;
    public String content;
    public String shareType;
    public String resourceId;

    public String getLocalImage() {
        return localImage;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getShareType() {
        return shareType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public enum ShareType {
        DEFAULT, NEWS, ARTICLE, CASE, CASE_DISCUSSION, VIDEO_DETAIL, LIVE, ACTIVITY, TOPIC, SYS_NOTICE, DOCTOR_DETAIL, BRANCH_CENTER, MEDICAL_POPULAR_MATERIAL
    }
}
