/*
 * Maps three filter labels to a joined flag and lists them for display; the label strings serve
 * both as display text and as the keys parseJoinedFlag matches on.
 */
package com.lorvario.dcloudnx.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于生成和解析筛选选项
 */
public class MessageFilters {

    // 筛选选项
    public static final String FILTER_ALL = "全部";
    public static final String FILTER_JOINED = "我参与的";
    public static final String FILTER_NOT_JOINED = "未参与的";

    /**
     * 从筛选名判断是否参与：全部，我参与的，未参与的
     *
     * @param filter 筛选
     * @return 是否参与 null:全部
     */
    public static Boolean parseJoinedFlag(String filter) {
        // filter must not be null, because a switch on a null String throws NullPointerException.
        switch (filter) {
            case FILTER_ALL:
                return null;
            case FILTER_JOINED:
                return true;
            case FILTER_NOT_JOINED:
                return false;
        }
        // Any label other than the three constants also yields null, the same result as the all
        // filter.
        return null;
    }

    /**
     * 返回筛选名
     *
     * @return 筛选名列表
     */
    public static List<String> listFilters() {
        // A new list is built on each call, in the order all, joined, not joined.
        List<String> filters = new ArrayList<>();
        filters.add(FILTER_ALL);
        filters.add(FILTER_JOINED);
        filters.add(FILTER_NOT_JOINED);
        return filters;
    }

}
