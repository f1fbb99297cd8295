package com.common.base.model;

import java.io.Serializable;

public class CommentV2 implements Serializable {
    public String rootComment;
    public String childComments;
    public boolean rootAnonymous;
    public String userId;

    public boolean isRootAnonymous() {
        return rootAnonymous;
    }

    public String getUserId() {
        return userId;
    }
}
