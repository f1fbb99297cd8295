package com.common.base.model.web;

public class WebMenuBtnWithNotice {


    /**
     * Badge styles accepted in type; a value matching neither constant gets no badge style.
     */
    public interface Type {
        String NUMBER_BADGE = "numberBadge";//数字
        String POINT_BADGE = "pointBadge";//点标志
    }

    /**
     * 标题
     */
    public String title;

    /**
     * type numberBadge数字 pointBadge 点标志
     */
    public String type;

    /**
     * 当 type == numberBadge 时，数量大于 0 显示
     */
    public int number;

    /**
     * 原生跳转地址
     */
    public String nativeUrl;

    /**
     * 跳转url
     */
    public String url;
}
