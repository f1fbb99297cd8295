/*
 * Serializable description of something to share. It is built through a chain of constructors that
 * each pass null for the arguments they omit and all end in the six-argument one.
 */
package com.common.base.model;

import java.io.Serializable;

public class Share implements Serializable {
    public ShareType shareType;
    /**
     * No constructor sets this field, so it stays null until assigned directly.
     */
    public String localImage;
    public String id;
    public String imageUrl;
    public String title;
    public String content;
    public String resourceId;

    /**
     * Passes a null resourceId and then a null imageUrl, so a share made here has only title,
     * content, id and type.
     */
    public Share(String title, String content, String id, ShareType shareType) {
        this(null, title, content, id, shareType);
    }

    public Share(String resourceId, String title, String content, String id, ShareType shareType) {
        this(resourceId, title, content, id, shareType, null);
    }

    /**
     * Argument order matters: resourceId comes first, id follows content and imageUrl comes last.
     * Swapped String arguments would still compile.
     */
    public Share(String resourceId, String title, String content, String id, ShareType shareType, String imageUrl) {
        this.resourceId = resourceId;
        this.title = title;
        this.content = content;
        this.id = id;
        this.shareType = shareType;
        this.imageUrl = imageUrl;
    }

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

    public ShareType getShareType() {
        return shareType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public enum ShareType {
        DEFAULT, NEWS, ARTICLE, CASE, CASE_DISCUSSION, VIDEO_DETAIL, LIVE, ACTIVITY, TOPIC, SYS_NOTICE, DOCTOR_DETAIL, BRANCH_CENTER, MEDICAL_POPULAR_MATERIAL
    }
}
