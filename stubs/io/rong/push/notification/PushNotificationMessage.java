/*
 * Carries only the conversation type and target id, unlike Rong's class, which also holds the push
 * content and sender.
 */
package io.rong.push.notification;

import io.rong.imlib.model.Conversation;

import java.io.Serializable;

/**
 * Stand-in for Rong Cloud Push's PushNotificationMessage: the conversation a notification is
 * about.
 */
public class PushNotificationMessage implements Serializable {
    private final Conversation.ConversationType conversationType;
    private final String targetId;

    public PushNotificationMessage(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }
}
