/*
 * Callback whose methods all have defaults: received and added events both fall through to
 * onConversationChanged, while removal does nothing unless overridden. A listener therefore
 * overrides only the events it needs.
 */
package com.common.base.util.listener;

import com.common.base.model.im.ConversationDTO;

/**
 * Told of messages received in a conversation. A received message changes its conversation, so
 * listeners that only follow changes implement onConversationChanged.
 */
public interface ConversationListener {

    /**
     * The remaining count arrives in onConversationChanged as its unReadCount argument.
     */
    default void onMessageReceived(ConversationDTO conversation, int left) {
        onConversationChanged(conversation, left);
    }

    default void onConversationAdded(ConversationDTO conversation, int unReadCount) {
        onConversationChanged(conversation, unReadCount);
    }

    default void onConversationChanged(ConversationDTO conversation, int unReadCount) {
    }

    default void onConversationRemoved(ConversationDTO conversation, int unReadCount) {
    }
}
