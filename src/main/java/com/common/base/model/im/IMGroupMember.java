/*
 * Public-field member record: the first letter of the name, userId, imTargetId, username, avatar,
 * hospital name and tags.
 */
package com.common.base.model.im;

import java.io.Serializable;
import java.util.List;

public class IMGroupMember implements Serializable {
    public String userNameFirstLetter;
    public String userId;
    public String imTargetId;
    public String username;
    public String avatar;
    public String hospitalName;
    public List<String> tags;
}
