package com.common.base.model;

import java.io.Serializable;

public class ImageBanner implements Serializable {
    public String dotType;
    public long id;
    public String position;
    public String link;
    public String url;
}
