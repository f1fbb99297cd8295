/*
 * Converts two different video beans into UnifiedVideo by copying fields one at a time. Both
 * overloads return null for null input and otherwise a new UnifiedVideo; any field the source bean
 * lacks keeps whatever UnifiedVideo starts with.
 */
package com.common.base.model.transfrom;

import com.common.base.model.AlbumVideo;
import com.common.base.model.MedicalVideo;
import com.common.base.model.unifiedModel.UnifiedVideo;

/**
 * Maps the video beans of the lists onto UnifiedVideo, the form that BaseVideoShowView shows.
 */
public class VideoTransform {

    /**
     * Copies highlight, owner type, status, live, timing, vote and duration fields too; isAlbum
     * and albumCount are not set here.
     */
    public static UnifiedVideo transform(MedicalVideo bean) {
        if (bean == null) {
            return null;
        }
        UnifiedVideo video = new UnifiedVideo();
        video.id = bean.id;
        video.title = bean.title;
        video.titleHighLight = bean.titleHighLight;
        video.ownerName = bean.ownerName;
        video.ownerNameHighLight = bean.ownerNameHighLight;
        video.ownerType = bean.ownerType;
        video.ownerHospital = bean.ownerHospital;
        video.videoBg = bean.videoBg;
        video.createTime = bean.createTime;
        video.videoStatus = bean.videoStatus;
        video.liveStatus = bean.liveStatus;
        video.liveWatchTimes = bean.liveWatchTimes;
        video.startTime = bean.startTime;
        video.endTime = bean.endTime;
        video.voteCount = bean.voteCount;
        video.watchTimes = bean.watchTimes;
        video.type = bean.type;
        video.videoDuration = bean.videoDuration;
        return video;
    }

    /**
     * An album shows as one card with the number of its videos.
     */
    public static UnifiedVideo transform(AlbumVideo bean) {
        if (bean == null) {
            return null;
        }
        UnifiedVideo video = new UnifiedVideo();
        video.id = bean.id;
        video.title = bean.title;
        video.ownerName = bean.ownerName;
        video.ownerHospital = bean.ownerHospital;
        video.videoBg = bean.videoBg;
        video.createTime = bean.createTime;
        video.watchTimes = bean.watchTimes;
        video.albumCount = bean.albumCount;
        // Set to true only here; the MedicalVideo overload never sets it, and leaves albumCount
        // untouched as well.
        video.isAlbum = true;
        return video;
    }
}
