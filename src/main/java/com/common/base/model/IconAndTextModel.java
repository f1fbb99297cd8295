/*
 * Serializable pair of an int image and a content string, exposed through plain getters.
 */
package com.common.base.model;

import java.io.Serializable;

public class IconAndTextModel implements Serializable {
    public int image;
    public String content;

    public int getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }
}
