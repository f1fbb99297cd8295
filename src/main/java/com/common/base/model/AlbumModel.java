/*
 * Summary of one album: id, name, image, watch count, video count and creation time, each public
 * with a getter. watchTimes is a boxed Long and can be null, while albumTotalVideos starts at
 * zero.
 */
package com.common.base.model;

import java.io.Serializable;

public class AlbumModel implements Serializable {
    public Long watchTimes;
    public String albumId;
    public String albumName;
    public String albumImg;
    public int albumTotalVideos;
    public String createTime;

    public String getAlbumId() {
        return albumId;
    }

    public Long getWatchTimes() {
        return watchTimes;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getAlbumImg() {
        return albumImg;
    }

    public int getAlbumTotalVideos() {
        return albumTotalVideos;
    }

    public String getCreateTime() {
        return createTime;
    }
}
