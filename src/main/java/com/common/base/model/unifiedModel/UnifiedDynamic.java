/*
 * Common display shape for one dynamic item: its text, author details, counts and three show flags
 * for date, view count and vote count, all false by default. watchTimes is kept as a String,
 * likeCount as an int.
 */
package com.common.base.model.unifiedModel;

import java.io.Serializable;

public class UnifiedDynamic implements Serializable {
    public String title;
    public String content;
    public String userName;
    public String userHospital;
    public String watchTimes;
    public int likeCount;
    public String userType;
    public String createTime;
    public String userImg;
    public String sourceType;
    public String category;
    public boolean showDate;
    public boolean showViewCount;
    public boolean showVoteCount;
}
