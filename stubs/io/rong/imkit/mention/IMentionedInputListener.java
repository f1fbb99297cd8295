package io.rong.imkit.mention;

import io.rong.imlib.model.Conversation;

/**
 * Stand-in for Rong Cloud IMKit's IMentionedInputListener: asked when the user types @ in a
 * conversation; true means the app picks the member itself.
 */
public interface IMentionedInputListener {
    boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId);
}
