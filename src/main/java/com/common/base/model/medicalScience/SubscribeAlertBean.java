/*
 * Holds a reminder request for a live video: the video id and how many minutes before the start to
 * notify, both kept as strings.
 */
package com.common.base.model.medicalScience;

public class SubscribeAlertBean {
    private String liveVideoId;
    private String noticeBeforeStartMin;

    public String getLiveVideoId() {
        return liveVideoId;
    }

    public void setLiveVideoId(String liveVideoId) {
        this.liveVideoId = liveVideoId;
    }

    public String getNoticeBeforeStartMin() {
        return noticeBeforeStartMin;
    }

    public void setNoticeBeforeStartMin(String noticeBeforeStartMin) {
        this.noticeBeforeStartMin = noticeBeforeStartMin;
    }
}
