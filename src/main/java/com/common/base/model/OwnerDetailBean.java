/*
 * Serializable owner profile with image, name, level, user type and a tag list, exposed only
 * through read-only getters. Nothing is validated, so any field, the tags list included, may be
 * null.
 */
package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class OwnerDetailBean implements Serializable {
    public String profileImage;
    public String name;
    public String level;
    public String userType;
    public List<String> tags;

    public String getProfileImage() {
        return profileImage;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public String getUserType() {
        return userType;
    }

    public List<String> getTags() {
        return tags;
    }
}
