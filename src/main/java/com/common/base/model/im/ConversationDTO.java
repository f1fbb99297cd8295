/*
 * Keeps the summary of one chat conversation as a Realm object keyed by targetId. Each field has a
 * private backing value and a realmGet$/realmSet$ pair that reads or writes it directly; the
 * public getters and setters only forward to that pair. Several accessors are marked deprecated,
 * yet they use the same forwarding path and store values like the rest. For a managed object,
 * Realm's proxy subclass overrides the pair so values go to and from the stored row.
 */
package com.common.base.model.im;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Persisted conversation summary. Every public getter and setter goes through the realmGet$ and
 * realmSet$ methods declared below. A subclass that overrides those methods therefore affects all
 * access to the data.
 */
public class ConversationDTO extends RealmObject {
    private String conversationType;
    /**
     * As the primary key, targetId allows one stored conversation per value. copyToRealm of a
     * second object with an existing key fails, while copyToRealmOrUpdate overwrites the existing
     * row.
     */
    @PrimaryKey
    private String targetId;
    private String conversationTitle;
    private String portraitUrl;
    /**
     * unreadMessageCount, receivedStatus and mentionedCount are ints that default to 0, and isTop
     * and isFromRong default to false. An unset value therefore reads the same as an explicit zero
     * or false.
     */
    private int unreadMessageCount;
    private int receivedStatus;
    private String sentStatus;
    /**
     * receivedTime and sentTime are numeric longs, but activeTime is a String. Sorting or
     * comparing on activeTime orders text, where "9" comes after "10".
     */
    private long receivedTime;
    private long sentTime;
    private String objectName;
    private String senderUserId;
    private String senderUserName;
    private String messageContent;
    private String activeTime;
    /**
     * latestMessageId is a primitive long, so a missing id reads as 0.
     */
    private long latestMessageId;
    private String latestMessage;
    private String draft;
    private String notificationStatus;
    private int mentionedCount;
    private boolean isTop;
    private boolean isFromRong;

    public String getMessageContent() {
        return realmGet$messageContent();
    }

    public void setMessageContent(String messageContent) {
        realmSet$messageContent(messageContent);
    }

    public String getConversationType() {
        return realmGet$conversationType();
    }

    public void setConversationType(String conversationType) {
        realmSet$conversationType(conversationType);
    }

    public String getTargetId() {
        return realmGet$targetId();
    }

    public void setTargetId(String targetId) {
        realmSet$targetId(targetId);
    }

    /**
     * The deprecated getter and setter still forward to realmGet$conversationTitle and
     * realmSet$conversationTitle, so values set through them are persisted like any other field.
     */
    @Deprecated
    public String getConversationTitle() {
        return realmGet$conversationTitle();
    }

    @Deprecated
    public void setConversationTitle(String conversationTitle) {
        realmSet$conversationTitle(conversationTitle);
    }

    public String getPortraitUrl() {
        return realmGet$portraitUrl();
    }

    public void setPortraitUrl(String portraitUrl) {
        realmSet$portraitUrl(portraitUrl);
    }

    @Deprecated
    public int getUnreadMessageCount() {
        return realmGet$unreadMessageCount();
    }

    @Deprecated
    public void setUnreadMessageCount(int unreadMessageCount) {
        realmSet$unreadMessageCount(unreadMessageCount);
    }

    @Deprecated
    public int getReceivedStatus() {
        return realmGet$receivedStatus();
    }

    @Deprecated
    public void setReceivedStatus(int receivedStatus) {
        realmSet$receivedStatus(receivedStatus);
    }

    @Deprecated
    public String getSentStatus() {
        return realmGet$sentStatus();
    }

    @Deprecated
    public void setSentStatus(String sentStatus) {
        realmSet$sentStatus(sentStatus);
    }

    public long getReceivedTime() {
        return realmGet$receivedTime();
    }

    public void setReceivedTime(long receivedTime) {
        realmSet$receivedTime(receivedTime);
    }

    public long getSentTime() {
        return realmGet$sentTime();
    }

    public void setSentTime(long sentTime) {
        realmSet$sentTime(sentTime);
    }

    public String getActiveTime() {
        return realmGet$activeTime();
    }

    public void setActiveTime(String activeTime) {
        realmSet$activeTime(activeTime);
    }

    public String getObjectName() {
        return realmGet$objectName();
    }

    public void setObjectName(String objectName) {
        realmSet$objectName(objectName);
    }

    public String getSenderUserId() {
        return realmGet$senderUserId();
    }

    public void setSenderUserId(String senderUserId) {
        realmSet$senderUserId(senderUserId);
    }

    @Deprecated
    public String getSenderUserName() {
        return realmGet$senderUserName();
    }

    @Deprecated
    public void setSenderUserName(String senderUserName) {
        realmSet$senderUserName(senderUserName);
    }

    public long getLatestMessageId() {
        return realmGet$latestMessageId();
    }

    public void setLatestMessageId(long latestMessageId) {
        realmSet$latestMessageId(latestMessageId);
    }

    public String getLatestMessage() {
        return realmGet$latestMessage();
    }

    public void setLatestMessage(String latestMessage) {
        realmSet$latestMessage(latestMessage);
    }

    @Deprecated
    public String getDraft() {
        return realmGet$draft();
    }

    @Deprecated
    public void setDraft(String draft) {
        realmSet$draft(draft);
    }

    @Deprecated
    public String getNotificationStatus() {
        return realmGet$notificationStatus();
    }

    @Deprecated
    public void setNotificationStatus(String notificationStatus) {
        realmSet$notificationStatus(notificationStatus);
    }

    @Deprecated
    public int getMentionedCount() {
        return realmGet$mentionedCount();
    }

    @Deprecated
    public void setMentionedCount(int mentionedCount) {
        realmSet$mentionedCount(mentionedCount);
    }

    /**
     * These boolean accessors drop "is" from the setter names: setTop and setFromRong write the
     * isTop and isFromRong fields through realmSet$isTop and realmSet$isFromRong. Tools that pair
     * getters and setters by JavaBeans naming see the properties "top" and "fromRong", not the
     * field names.
     */
    public boolean isTop() {
        return realmGet$isTop();
    }

    public void setTop(boolean top) {
        realmSet$isTop(top);
    }

    /**
     * realm$injectObjectContext() runs only when this instance is a RealmObjectProxy. A plain new ConversationDTO() skips
     * it and keeps values in its own fields.
     */
    public ConversationDTO() {
        // The check is needed because this constructor runs for plain instances as well as for the
        // proxy subclass. An unconditional cast would throw ClassCastException on a plain new
        // ConversationDTO().
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public boolean isFromRong() {
        return realmGet$isFromRong();
    }

    public void setFromRong(boolean fromRong) {
        realmSet$isFromRong(fromRong);
    }

    /**
     * Each realmGet$/realmSet$ name ends with the exact field name, for example
     * realmGet$activeTime reads activeTime. Code that must also work on managed objects should
     * call these methods or the public wrappers, because touching a field directly bypasses any
     * override.
     */
    public String realmGet$activeTime() {
        return this.activeTime;
    }

    public String realmGet$conversationTitle() {
        return this.conversationTitle;
    }

    public String realmGet$conversationType() {
        return this.conversationType;
    }

    public String realmGet$draft() {
        return this.draft;
    }

    public boolean realmGet$isFromRong() {
        return this.isFromRong;
    }

    public boolean realmGet$isTop() {
        return this.isTop;
    }

    public String realmGet$latestMessage() {
        return this.latestMessage;
    }

    public long realmGet$latestMessageId() {
        return this.latestMessageId;
    }

    public int realmGet$mentionedCount() {
        return this.mentionedCount;
    }

    public String realmGet$messageContent() {
        return this.messageContent;
    }

    public String realmGet$notificationStatus() {
        return this.notificationStatus;
    }

    public String realmGet$objectName() {
        return this.objectName;
    }

    public String realmGet$portraitUrl() {
        return this.portraitUrl;
    }

    public int realmGet$receivedStatus() {
        return this.receivedStatus;
    }

    public long realmGet$receivedTime() {
        return this.receivedTime;
    }

    public String realmGet$senderUserId() {
        return this.senderUserId;
    }

    public String realmGet$senderUserName() {
        return this.senderUserName;
    }

    public String realmGet$sentStatus() {
        return this.sentStatus;
    }

    public long realmGet$sentTime() {
        return this.sentTime;
    }

    public String realmGet$targetId() {
        return this.targetId;
    }

    public int realmGet$unreadMessageCount() {
        return this.unreadMessageCount;
    }

    /**
     * The realmSet$ methods store whatever they receive and do no checks of their own, so null
     * reaches every String field, targetId included.
     */
    public void realmSet$activeTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void realmSet$conversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public void realmSet$conversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public void realmSet$draft(String draft) {
        this.draft = draft;
    }

    public void realmSet$isFromRong(boolean isFromRong) {
        this.isFromRong = isFromRong;
    }

    public void realmSet$isTop(boolean isTop) {
        this.isTop = isTop;
    }

    public void realmSet$latestMessage(String latestMessage) {
        this.latestMessage = latestMessage;
    }

    public void realmSet$latestMessageId(long latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    public void realmSet$mentionedCount(int mentionedCount) {
        this.mentionedCount = mentionedCount;
    }

    public void realmSet$messageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void realmSet$notificationStatus(String notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    public void realmSet$objectName(String objectName) {
        this.objectName = objectName;
    }

    public void realmSet$portraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void realmSet$receivedStatus(int receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public void realmSet$receivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public void realmSet$senderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public void realmSet$senderUserName(String senderUserName) {
        this.senderUserName = senderUserName;
    }

    public void realmSet$sentStatus(String sentStatus) {
        this.sentStatus = sentStatus;
    }

    public void realmSet$sentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    /**
     * Realm refuses to change the primary key of an object that is already managed, so set
     * targetId before the object is copied into a Realm.
     */
    public void realmSet$targetId(String targetId) {
        this.targetId = targetId;
    }

    public void realmSet$unreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }
}
