package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import io.rong.imlib.model.Conversation;

/**
 * Stand-in for Rong Cloud IMKit's RongExtension, the input bar under a conversation: a plain
 * LinearLayout that knows its conversation.
 */
public class RongExtension extends LinearLayout {
    private Conversation.ConversationType conversationType;
    private String targetId;

    public RongExtension(Context context) {
        super(context);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConversation(Conversation.ConversationType conversationType, String targetId) {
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
