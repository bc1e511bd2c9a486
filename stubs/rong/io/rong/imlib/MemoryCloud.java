// A plain stand-in for the RongCloud IM SDK (IMLib 2.x), written from the app's calls.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The one place the stand-in keeps the IM cloud's state, in memory: the connected user, the
 * discussions with their members, and every message sent. RongIMClient reads and changes it while
 * holding its lock.
 */
final class MemoryCloud {

    /** The user the last connect named; null before any connect. */
    String currentUserId;

    final Map<String, DiscussionRecord> discussions = new LinkedHashMap<String, DiscussionRecord>();

    final ArrayList<Message> messages = new ArrayList<Message>();

    int lastMessageId;

    RongIMClient.TypingStatusListener typingStatusListener;

    /** Chat rooms by id, each with the users in it. */
    final Map<String, ArrayList<String>> chatRooms = new LinkedHashMap<String, ArrayList<String>>();

    static final class DiscussionRecord {
        final String id;
        String name;
        final String creatorId;
        final ArrayList<String> memberIds = new ArrayList<String>();

        DiscussionRecord(String id, String name, String creatorId) {
            this.id = id;
            this.name = name;
            this.creatorId = creatorId;
        }

        /** A copy, so the caller's changes to its member list do not reach the store. */
        Discussion snapshot() {
            return new Discussion(id, name, creatorId, memberIds);
        }
    }

    /** The discussion with this id when the current user is one of its members, else null. */
    DiscussionRecord joinedDiscussion(String id) {
        DiscussionRecord record = id == null ? null : discussions.get(id);
        if (record == null || !record.memberIds.contains(currentUserId)) {
            return null;
        }
        return record;
    }

    /**
     * Whether a message belongs to the current user's conversation of this type and target. A
     * private conversation holds what the user sent to the target and what the target sent to the
     * user; any other holds everything sent to the target.
     */
    boolean inConversation(Message message, Conversation.ConversationType type, String targetId) {
        if (message.getConversationType() != type) {
            return false;
        }
        if (type == Conversation.ConversationType.PRIVATE) {
            return (currentUserId.equals(message.getSenderUserId()) && message.getTargetId().equals(targetId))
                    || (message.getSenderUserId().equals(targetId) && message.getTargetId().equals(currentUserId));
        }
        return message.getTargetId().equals(targetId);
    }
}
