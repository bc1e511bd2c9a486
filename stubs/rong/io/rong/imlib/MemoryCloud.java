// A plain stand-in for the RongCloud IM SDK (IMLib 2.x), written from the app's calls.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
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

    /** Each user's receive listener, by user id. */
    final Map<String, RongIMClient.OnReceiveMessageListener> receivers = new LinkedHashMap<String, RongIMClient.OnReceiveMessageListener>();

    /** A receive listener set before any connect: it goes to the next user who connects. */
    RongIMClient.OnReceiveMessageListener pendingReceiver;

    /** Per user and conversation ("user/type/target"): the id of the last message read. */
    final Map<String, Integer> readUpTo = new HashMap<String, Integer>();

    /** Per user and conversation: removed from the list up to this message id (a newer one brings it back). */
    final Map<String, Integer> removedUpTo = new HashMap<String, Integer>();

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
     * The users a message reaches: the target of a private message, the members of a discussion,
     * the users in a chat room.
     */
    List<String> receiversOf(Message message) {
        List<String> users = new ArrayList<String>();
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            users.add(message.getTargetId());
        } else if (message.getConversationType() == Conversation.ConversationType.DISCUSSION) {
            DiscussionRecord record = discussions.get(message.getTargetId());
            if (record != null) {
                users.addAll(record.memberIds);
            }
        } else if (message.getConversationType() == Conversation.ConversationType.CHATROOM) {
            ArrayList<String> inRoom = chatRooms.get(message.getTargetId());
            if (inRoom != null) {
                users.addAll(inRoom);
            }
        }
        return users;
    }

    /** The key of the current user's conversation of this type and target. */
    String conversationKey(Conversation.ConversationType type, String targetId) {
        return currentUserId + "/" + type.getName() + "/" + targetId;
    }

    /**
     * The current user's conversations, latest first: every conversation with a message the user
     * sent or received, but for one removed since its latest message.
     */
    ArrayList<Conversation> conversations() {
        Map<String, Conversation> byKey = new LinkedHashMap<String, Conversation>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message message = messages.get(i);
            boolean sent = currentUserId.equals(message.getSenderUserId());
            if (!sent && !receiversOf(message).contains(currentUserId)) {
                continue;
            }
            String target = message.getConversationType() == Conversation.ConversationType.PRIVATE && !sent
                    ? message.getSenderUserId() : message.getTargetId();
            String key = conversationKey(message.getConversationType(), target);
            Conversation conversation = byKey.get(key);
            if (conversation == null) {
                conversation = new Conversation();
                conversation.setConversationType(message.getConversationType());
                conversation.setTargetId(target);
                conversation.setLatestMessage(message.getContent());
                conversation.setSentTime(message.getSentTime());
                byKey.put(key, conversation);
            }
            Integer read = readUpTo.get(key);
            if (!sent && (read == null || message.getMessageId() > read)) {
                conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
            }
        }
        ArrayList<Conversation> shown = new ArrayList<Conversation>();
        for (Map.Entry<String, Conversation> entry : byKey.entrySet()) {
            Integer removed = removedUpTo.get(entry.getKey());
            if (removed == null || latestId(entry.getValue()) > removed) {
                shown.add(entry.getValue());
            }
        }
        return shown;
    }

    /** The id of the newest message of the current user's conversation, 0 when it has none. */
    int latestId(Conversation conversation) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (inConversation(messages.get(i), conversation.getConversationType(), conversation.getTargetId())) {
                return messages.get(i).getMessageId();
            }
        }
        return 0;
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
