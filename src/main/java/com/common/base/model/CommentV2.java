/*
 * A root comment with its child comments, the root's anonymous flag and a user id; only the last
 * two have getters.
 */
package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class CommentV2 implements Serializable {
    public ChildComment rootComment;
    public List<ChildComment> childComments;
    public boolean rootAnonymous;
    public String userId;

    public boolean isRootAnonymous() {
        return rootAnonymous;
    }

    public String getUserId() {
        return userId;
    }
}
