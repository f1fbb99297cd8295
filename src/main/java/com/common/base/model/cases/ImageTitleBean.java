/*
 * Serializable item of an int image, a title and content. The constructor takes image first, then
 * title and content.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class ImageTitleBean implements Serializable {
    public String title;
    public int image;
    public String content;

    public ImageTitleBean(int image, String title, String content) {
        this.image = image;
        this.title = title;
        this.content = content;
    }
}
