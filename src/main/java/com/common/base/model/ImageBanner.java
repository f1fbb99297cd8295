/*
 * Serializable banner built in one constructor. The constructor takes id, url, link, position and
 * dotType in that order, so callers must keep url before link.
 */
package com.common.base.model;

import java.io.Serializable;

public class ImageBanner implements Serializable {
    public String dotType;
    public long id;
    public String position;
    public String link;
    public String url;

    public ImageBanner(long id, String url, String link, String position, String dotType) {
        this.id = id;
        this.url = url;
        this.link = link;
        this.position = position;
        this.dotType = dotType;
    }
}
