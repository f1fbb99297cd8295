package com.common.base.model;

import java.io.Serializable;

public class Share implements Serializable {
    public Object /*FIXME OBJ?BRANCH_CENTER*/ ShareType;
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

    public static class ShareType implements Serializable {

    }
}
