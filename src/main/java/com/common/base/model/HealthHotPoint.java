/*
 * An image URL and a title, both public and null until set.
 */
package com.common.base.model;

import java.io.Serializable;

public class HealthHotPoint implements Serializable {
    public String imgUrl;
    public String newsTitle;
}
