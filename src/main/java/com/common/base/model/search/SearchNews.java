/*
 * One news search hit: id, highlighted title and image URL as strings.
 */
package com.common.base.model.search;

import java.io.Serializable;

public class SearchNews implements Serializable {
    public String id;
    public String newsTitleHighLight;
    public String imgUrl;
}
