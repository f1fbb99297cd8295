package com.common.base.model.web;

/**
 * Built by ButtonsBean.parseWebShare; keys absent from params arrive as empty strings.
 */
public class WebShare {
    /**
     * 标题
     */
    public String title;
    /**
     * 图片 URL
     */
    public String iconUrl;
    /**
     * 分享的 url
     */
    public String url;
    /**
     * 资源类型
     */
    public String resourceType;
    /**
     * 资源 id
     */
    public String resourceId;
    /**
     * 摘要
     */
    public String summary;
}
