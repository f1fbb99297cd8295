/*
 * An album's image, name and description plus its videos as a nested list. Every field is public
 * with a plain getter, and the nested video type is Serializable too, so the whole tree
 * serializes.
 */
package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class AlbumDetail implements Serializable {
    public String albumImg;
    public String albumName;
    public String albumDescription;
    /**
     * May be null; getAlbumVideos hands back this same list object.
     */
    public List<AlbumDetail.AlbumVideosBean> albumVideos;

    public String getAlbumImg() {
        return albumImg;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getAlbumDescription() {
        return albumDescription;
    }

    public List<AlbumDetail.AlbumVideosBean> getAlbumVideos() {
        return albumVideos;
    }

    public static class AlbumVideosBean implements Serializable {
        public long videoId;
        public String videoImg;
        public String videoName;
        /**
         * A double, so fractional durations are kept.
         */
        public double duration;

        public long getVideoId() {
            return videoId;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getVideoName() {
            return videoName;
        }

        public double getDuration() {
            return duration;
        }
    }
}
