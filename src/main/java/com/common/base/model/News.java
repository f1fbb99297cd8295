/*
 * Serializable news item with string id, image, title, type and time, plus two long counters.
 */
package com.common.base.model;

import java.io.Serializable;

public class News implements Serializable {
    public String newsId;
    public String imgUrl;
    public long visitCount;
    public long count;
    public String createdTime;
    public String newsTitle;
    public String newsType;
}
