package com.common.base.model;

import java.io.Serializable;

public class CommonBanner implements Serializable {
    public String url;
    public String nativeUrl;
    public String resourceType;
    public String resourceId;
    public String smallScreen;
    public String smallScreenV1;
    public String id;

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

    public String getId() {
        return id;
    }

    public void setSmallScreen(String smallScreen) {
        this.smallScreen = smallScreen;
    }
}
