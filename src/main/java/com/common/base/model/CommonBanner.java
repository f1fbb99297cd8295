/*
 * A banner with its links, resource reference, images for small and large screens, status, title
 * and counts. All fields are public with getters, and only smallScreen and url also have setters,
 * so those two can be replaced through methods.
 */
package com.common.base.model;

import java.io.Serializable;

public class CommonBanner implements Serializable {
    public String url;
    public String nativeUrl;
    public String resourceType;
    public String resourceId;
    public String smallScreen;
    public String smallScreenV1;
    /**
     * A primitive long, so an unset id reads as zero, not null.
     */
    public long id;
    /**
     * A String, not a number, so callers must parse it before doing arithmetic.
     */
    public String watchTimes;
    public String createTime;
    public String largeScreen;
    public String status;
    public String title;

    public String getUrl() {
        return url;
    }

    public String getNativeUrl() {
        return nativeUrl;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getSmallScreen() {
        return smallScreen;
    }

    public String getSmallScreenV1() {
        return smallScreenV1;
    }

    public long getId() {
        return id;
    }

    public String getWatchTimes() {
        return watchTimes;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLargeScreen() {
        return largeScreen;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setSmallScreen(String smallScreen) {
        this.smallScreen = smallScreen;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
