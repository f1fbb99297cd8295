/*
 * Serializable entry for a video post. It holds the video name, image and duration, the creation
 * time, the author's head image and name, tags, and three counters. Every value, counts included,
 * is kept as a string and returned unchanged by its getter. Sorting or summing the counts
 * therefore needs parsing first, and nothing here converts or checks them.
 */
package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class TreatmentCenterDynamic implements Serializable {
    public String videoName;
    public String videoImg;
    public String videoDuration;
    public String createTime;
    public String visitCount;
    public String voteCount;
    public String commentCount;
    public String headImg;
    public String createName;
    public List<String> tags;

    public String getVideoName() {
        return videoName;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public String getVoteCount() {
        return voteCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getCreateName() {
        return createName;
    }

    public List<String> getTags() {
        return tags;
    }
}
