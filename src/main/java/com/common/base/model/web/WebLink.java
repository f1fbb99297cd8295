/*
 * Title and url pair, built from menu params by WebMenuBtns.parseWebLink.
 */
package com.common.base.model.web;

public class WebLink {
    /**
     * 标题
     */
    public String title;
    /**
     * 网址
     */
    public String url;
}
