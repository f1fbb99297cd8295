package com.common.base.model;

import java.io.Serializable;

public class IconAndTextModel implements Serializable {
    public String image;
    public String content;

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }
}
