package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class OperatorCenterMSL implements Serializable {
    public String userId;
    public String imTargetId;
    public String userName;
    public ConversationBean conversation;
    public String profileImage;
    public String provinceName;

    public static class ConversationBean implements Serializable {
        public String activeTime;
    }
}
