/*
 * An announcement's id, update time and info, with the title in the nested InfoBean. getInfo
 * returns null when no info is set, so callers must check it before reading the title.
 */
package com.common.base.model;

import java.io.Serializable;

public class HomeAnnouncementBean implements Serializable {
    public String id;
    public InfoBean info;
    public String updatedTime;

    public String getId() {
        return id;
    }

    public InfoBean getInfo() {
        return info;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public static class InfoBean implements Serializable {
        public String title;

        public String getTitle() {
            return title;
        }
    }
}
