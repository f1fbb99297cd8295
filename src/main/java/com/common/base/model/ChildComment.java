package com.common.base.model;

import java.io.Serializable;

public class ChildComment implements Serializable {
    public String currentUserVoted;
    public int likeCount;
    public Object /*FIXME OBJ?userId*/ owner;
    public String id;
    public String level;
    public Object /*FIXME OBJ?userId*/ replyTo;
    public String content;
}
