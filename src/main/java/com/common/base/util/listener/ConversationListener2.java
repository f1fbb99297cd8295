/*
 * Routes each sent-message result to one of two defaults by its error code; both defaults do
 * nothing, so implementers override only the branch they need.
 */
package com.common.base.util.listener;

import com.common.base.model.im.ConversationDTO;

/**
 * Told of messages sent in a conversation: errorCode 0 changes the conversation, any other code
 * reports an error (22406: the group was dissolved).
 */
public interface ConversationListener2 {

    default void onMessageSent(ConversationDTO conversation, int errorCode) {
        if (errorCode == 0) {
            // This branch always receives 0 as its errorCode.
            onConversationChanged(conversation, errorCode);
        } else {
            onConversationError(conversation, errorCode);
        }
    }

    default void onConversationChanged(ConversationDTO conversation, int errorCode) {
    }

    default void onConversationError(ConversationDTO conversation, int errorCode) {
    }
}
