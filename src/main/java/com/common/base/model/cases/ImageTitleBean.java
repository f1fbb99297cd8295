package com.common.base.model.cases;

import java.io.Serializable;

public class ImageTitleBean implements Serializable {
    public String title;
    public int image;
    public String content;
}
