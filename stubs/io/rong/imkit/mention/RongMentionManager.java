package io.rong.imkit.mention;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Rong Cloud IMKit's RongMentionManager: keeps the @ listener and the members the
 * message being written mentions.
 */
public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();
    private final List<UserInfo> mentionedMembers = new ArrayList<>();
    private IMentionedInputListener mentionedInputListener;

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    public void setMentionedInputListener(IMentionedInputListener listener) {
        mentionedInputListener = listener;
    }

    public void mentionMember(UserInfo userInfo) {
        if (userInfo != null) {
            mentionedMembers.add(userInfo);
        }
    }
}
