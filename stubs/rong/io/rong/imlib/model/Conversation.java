// A plain stand-in for the RongCloud IM SDK (IMLib 2.x), written from the app's calls.
package io.rong.imlib.model;

/**
 * Only the conversation kinds are used: a conversation is named by its type and target id.
 */
public class Conversation {

    public enum ConversationType {
        PRIVATE(1, "private"),
        DISCUSSION(2, "discussion"),
        GROUP(3, "group"),
        CHATROOM(4, "chatroom"),
        CUSTOMER_SERVICE(5, "customer_service"),
        SYSTEM(6, "system");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        /** The lower-case name used in conversation URIs (rong://pkg/conversation/private). */
        public String getName() {
            return name;
        }

        /** The type whose URI name is the given one, or null. */
        public static ConversationType fromName(String name) {
            for (ConversationType type : values()) {
                if (type.name.equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return null;
        }
    }
}
