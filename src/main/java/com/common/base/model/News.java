package com.common.base.model;

import java.io.Serializable;

public class News implements Serializable {
    public String newsId;
    public String imgUrl;
    public Long visitCount;
    public Long count;
    public String createdTime;
    public String newsTitle;
    public String newsType;
}
