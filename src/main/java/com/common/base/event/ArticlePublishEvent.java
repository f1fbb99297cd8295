/*
 * Holds one id, set by the constructor but left public and mutable.
 */
package com.common.base.event;

public class ArticlePublishEvent {
    public String id;

    public ArticlePublishEvent(String id) {
        this.id = id;
    }
}
