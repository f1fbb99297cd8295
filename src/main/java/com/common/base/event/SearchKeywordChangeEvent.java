/*
 * Wraps one keyword string, fixed at construction; a null keyword passes through to getKeyword
 * unchanged.
 */
package com.common.base.event;

public class SearchKeywordChangeEvent {
    private String keyword;

    public SearchKeywordChangeEvent(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
