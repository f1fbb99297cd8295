/*
 * One comment with its author, the user it replies to, level, text, time, like count and
 * current-user vote. The nested UserBean is Serializable, so the whole comment serializes.
 */
package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class ChildComment implements Serializable {
    public boolean currentUserVoted;
    public int likeCount;
    public UserBean owner;
    public long id;
    public int level;
    public UserBean replyTo;
    public String content;
    public String createTime;

    public static class UserBean implements Serializable {
        public boolean anonymous;
        public String hospitalName;
        public String name;
        public String profileImage;
        public List<String> tags;
        public String userId;
    }
}
