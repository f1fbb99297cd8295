package com.common.base.model;

import java.io.Serializable;

public class HomeContentBean implements Serializable {
    public String resourceType;
    public Object /*FIXME OBJ?ALBUM*/ resourceTypeStr;
    public Object /*FIXME OBJ?createTime*/ video;
    public Object /*FIXME OBJ?voteCount*/ liveVideo;
    public Object /*FIXME OBJ?likeCount*/ cas;
    public String article;
    public Object /*FIXME OBJ?count*/ news;
    public String banner;
    public AlbumModel album;
    public String resourceTypeTag;
    public String top;
    public String tag;
    public String voted;
    public String displayType;
    public String id;
    public String eventCode;
    public String itemType;

    public String getResourceType() {
        return resourceType;
    }

    public String getId() {
        return id;
    }

    public String getEventCode() {
        return eventCode;
    }

    public String getItemType() {
        return itemType;
    }
}
