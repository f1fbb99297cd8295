/*
 * Flat serializable video record with no logic. The three counters are boxed Longs, so they can be
 * null. The id and videoDuration are primitives, so they default to zero.
 */
package com.common.base.model;

import java.io.Serializable;

public class MedicalVideo implements Serializable {
    public long id;
    public String title;
    public String titleHighLight;
    public String ownerName;
    public String ownerNameHighLight;
    public String ownerType;
    public String ownerHospital;
    public String videoBg;
    public String createTime;
    public String videoStatus;
    public String liveStatus;
    public Long liveWatchTimes;
    public String startTime;
    public String endTime;
    public Long voteCount;
    public Long watchTimes;
    public String type;
    public double videoDuration;
}
