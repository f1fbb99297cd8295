/*
 * Wraps a list of conversation entries. Each entry holds a type, target, portrait URL and top
 * flag, received and sent times as longs, and the latest message's object name, sender, id and
 * text.
 */
package com.common.base.model.im;

import java.io.Serializable;
import java.util.List;

public class SaveConversationBody implements Serializable {
    public List<ListBean> list;

    /**
     * The primitive longs and the boolean default to 0 and false when a value is missing.
     */
    public static class ListBean implements Serializable {
        public String conversationType;
        public String targetId;
        public String portraitUrl;
        public boolean isTop;
        public long receivedTime;
        public long sentTime;
        public String objectName;
        public String senderUserId;
        public long latestMessageId;
        public String latestMessage;
    }
}
