/*
 * Write-once Serializable query for a doctor search: all five values are set only by the full
 * constructor and have no getters, while the no-argument constructor leaves the strings null and
 * both paging values zero.
 */
package com.common.base.model.search;

import java.io.Serializable;

public class SearchDoctor implements Serializable {
    private String searchFilter;
    private String category;
    private String keyword;
    private int pageOffset;
    private int pageSize;

    public SearchDoctor() {
    }

    public SearchDoctor(String searchFilter, String category, String keyword, int pageOffset, int pageSize) {
        this.searchFilter = searchFilter;
        this.category = category;
        this.keyword = keyword;
        this.pageOffset = pageOffset;
        this.pageSize = pageSize;
    }
}
