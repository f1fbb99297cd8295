package com.common.base.model.im;

import java.util.List;
import java.io.Serializable;

public class IMGroupMember implements Serializable {
    public String userNameFirstLetter;
    public String userId;
    public String imTargetId;
    public String username;
    public String avatar;
    public String hospitalName;
    public List<String> tags;
}
