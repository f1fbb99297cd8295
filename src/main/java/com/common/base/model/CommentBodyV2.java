/*
 * Six values that the one constructor sets together; they stay public, with level an int and
 * anonymous a flag.
 */
package com.common.base.model;

import java.io.Serializable;

public class CommentBodyV2 implements Serializable {
    public String targetId;
    public String content;
    public String sourceId;
    public String sourceType;
    public int level;
    public boolean anonymous;

    public CommentBodyV2(String targetId, String content, String sourceId, String sourceType, int level, boolean anonymous) {
        this.targetId = targetId;
        this.content = content;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.level = level;
        this.anonymous = anonymous;
    }
}
