package io.rong.imlib.model;

/**
 * Stand-in for Rong Cloud IMLib's Conversation types (the Rong server can't be had here; see
 * io.rong.imlib.RongIMClient for the in-process replacement).
 */
public class Conversation {

    public enum ConversationType {
        NONE(0, "none"),
        PRIVATE(1, "private"),
        DISCUSSION(2, "discussion"),
        GROUP(3, "group"),
        CHATROOM(4, "chatroom"),
        CUSTOMER_SERVICE(5, "customer_service"),
        SYSTEM(6, "system"),
        APP_PUBLIC_SERVICE(7, "app_public_service"),
        PUBLIC_SERVICE(8, "public_service"),
        PUSH_SERVICE(9, "push_service");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB(0),
        NOTIFY(1);

        private final int value;

        ConversationNotificationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum PublicServiceType {
        APP_PUBLIC_SERVICE(7),
        PUBLIC_SERVICE(8);

        private final int value;

        PublicServiceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
