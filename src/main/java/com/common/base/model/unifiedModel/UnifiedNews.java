/*
 * Common display shape for a news item: image, title, publisher, time, two counts and three show
 * flags that default to false.
 */
package com.common.base.model.unifiedModel;

import java.io.Serializable;

public class UnifiedNews implements Serializable {
    public String imgUrl;
    public String title;
    public String watchTimes;
    public int likeCount;
    public String time;
    public String pusherName;
    public String pusherType;
    public boolean showVoteCount;
    public boolean showViewCount;
    public boolean showDate;
}
