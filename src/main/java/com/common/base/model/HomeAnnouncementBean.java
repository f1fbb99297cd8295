package com.common.base.model;

import java.io.Serializable;

public class HomeAnnouncementBean implements Serializable {
    public String id;
    public Object /*FIXME OBJ?getTitle*/ info;
    public String updatedTime;

    public String getId() {
        return id;
    }

    public Object getInfo() {
        return info;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }
}
