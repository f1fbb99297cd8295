package io.rong.callkit;

/**
 * Stand-in for Rong Cloud CallKit's RongCallKit. Calls need the Rong server and a device, so it
 * only keeps the group member provider it is given.
 */
public class RongCallKit {
    private static GroupMembersProvider groupMembersProvider;

    public interface GroupMembersProvider {
    }

    public static void setGroupMemberProvider(GroupMembersProvider provider) {
        // Only stored: this stub never asks it for members, unlike RongCallKit's group calls.
        groupMembersProvider = provider;
    }
}
