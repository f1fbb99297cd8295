/*
 * Display model for a live or recorded video list item: owner details and a title with highlighted
 * copies, cover images, live status and times, view and vote counts, and album data. Five show
 * flags start true and isAlbum starts false.
 */
package com.common.base.model.unifiedModel;

public class UnifiedVideo {

    public long id;

    /**
     * 直播视频Id
     */
    public long vodId;
    /**
     * 群聊Id
     */
    public long groupDiscussionId;
    /**
     * 直播视频类型
     */
    public String liveVideoType;
    /**
     * 创建人名字
     */
    public String ownerName;
    public String ownerNameHighLight;
    /**
     * 视频名字
     */
    public String title;
    public String titleHighLight;
    /**
     * 视频背景图
     */
    public String videoBg;

    public String videoCover;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 创建人类型
     */
    public String ownerType;
    /**
     * 创建人医院
     */
    public String ownerHospital;

    /**
     * 直播视频状态
     */
    public String videoStatus;

    public String liveStatus;
    /**
     * 直播观看人数
     */
    public Long liveWatchTimes;

    /**
     * 直播开始时间
     */
    public String startTime;

    /**
     * 直播结束时间
     */
    public String endTime;
    /**
     * 视频点赞数量
     */
    public Long voteCount;

    public boolean isMyVideo;

    /**
     * 视频被浏览数量
     */
    public Long watchTimes;

    /**
     * A primitive int, so an unset album count reads as zero, while the Long counters stay null.
     */
    public int albumCount;

    /**
     * 资料类型
     */
    public String type;
    /**
     * 直播视频时长
     */
    public double videoDuration;

    public boolean showWatchTimes = true;
    public boolean showVideoTime = true;
    public boolean showLiveTime = true;
    public boolean showVoteCount = true;
    public boolean showLiveWatchTimes = true;
    /**
     * This is the only flag here that defaults to false, and no method in this class changes any
     * flag.
     */
    public boolean isAlbum = false;

}
