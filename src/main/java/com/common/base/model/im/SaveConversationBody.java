package com.common.base.model.im;

import java.io.Serializable;
import java.util.List;

public class SaveConversationBody implements Serializable {
    public List<?> list;

    public static class ListBean implements Serializable {
        public String conversationType;
        public String targetId;
        public String portraitUrl;
        public boolean isTop;
        public String receivedTime;
        public String sentTime;
        public String objectName;
        public String senderUserId;
        public String latestMessageId;
        public String latestMessage;
    }
}
