// A plain stand-in for the RongCloud IM SDK (IMLib 2.x), written from the app's calls.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.typing.TypingStatus;
import io.rong.message.ImageMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * The IM client. There is no cloud behind it: every call reads or changes the in-memory
 * MemoryCloud at once and hands its answer to the callback on the main looper, as the SDK does.
 * A connect makes the token's user the current user (ImCloud names the user of a token); before
 * it, every call fails with IPC_DISCONNECT. A message sent is handed to the receive listeners of
 * its receivers.
 */
public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final MemoryCloud cloud = new MemoryCloud();

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Connects as the user the token names (ImCloud.userOf). A token that names no user is refused
     * with onTokenIncorrect and leaves the current user as it was.
     */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final String userId = ImCloud.userOf(token);
        if (userId != null) {
            synchronized (INSTANCE.cloud) {
                INSTANCE.cloud.currentUserId = userId;
                if (INSTANCE.cloud.pendingReceiver != null) {
                    INSTANCE.cloud.receivers.put(userId, INSTANCE.cloud.pendingReceiver);
                    INSTANCE.cloud.pendingReceiver = null;
                }
            }
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (userId != null) {
                    callback.onSuccess(userId);
                } else {
                    callback.onTokenIncorrect();
                }
            }
        });
        return INSTANCE;
    }

    /**
     * The listener of the current user's incoming messages (each user of the process has one);
     * set before a connect, it belongs to the user of the next connect.
     */
    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        synchronized (INSTANCE.cloud) {
            if (INSTANCE.cloud.currentUserId == null) {
                INSTANCE.cloud.pendingReceiver = listener;
            } else if (listener == null) {
                INSTANCE.cloud.receivers.remove(INSTANCE.cloud.currentUserId);
            } else {
                INSTANCE.cloud.receivers.put(INSTANCE.cloud.currentUserId, listener);
            }
        }
    }

    /** The connected user's id, or null before a connect. */
    public String getCurrentUserId() {
        synchronized (cloud) {
            return cloud.currentUserId;
        }
    }

    /** Kept for typing statuses of other users; only users of other devices type, so none arrive here. */
    public static void setTypingStatusListener(TypingStatusListener listener) {
        synchronized (INSTANCE.cloud) {
            INSTANCE.cloud.typingStatusListener = listener;
        }
    }

    /** Creates a discussion of the current user (its creator and first member) and the given users. */
    public void createDiscussion(String name, List<String> userIdList, CreateDiscussionCallback callback) {
        String id = null;
        ErrorCode error = null;
        synchronized (cloud) {
            if (cloud.currentUserId == null) {
                error = ErrorCode.IPC_DISCONNECT;
            } else {
                id = UUID.randomUUID().toString();
                MemoryCloud.DiscussionRecord record = new MemoryCloud.DiscussionRecord(id, name, cloud.currentUserId);
                record.memberIds.add(cloud.currentUserId);
                addMissing(record, userIdList);
                cloud.discussions.put(id, record);
            }
        }
        deliverResult(callback, id, error);
    }

    public void addMemberToDiscussion(String discussionId, List<String> userIdList, OperationCallback callback) {
        ErrorCode error;
        synchronized (cloud) {
            MemoryCloud.DiscussionRecord record = joined(discussionId);
            error = checkJoined(record);
            if (error == null) {
                addMissing(record, userIdList);
            }
        }
        deliverOperation(callback, error);
    }

    public void removeMemberFromDiscussion(String discussionId, String userId, OperationCallback callback) {
        ErrorCode error;
        synchronized (cloud) {
            MemoryCloud.DiscussionRecord record = joined(discussionId);
            error = checkJoined(record);
            if (error == null) {
                removeMember(record, userId);
            }
        }
        deliverOperation(callback, error);
    }

    /** The current user leaves; a discussion left with no members is gone. */
    public void quitDiscussion(String discussionId, OperationCallback callback) {
        ErrorCode error;
        synchronized (cloud) {
            MemoryCloud.DiscussionRecord record = joined(discussionId);
            error = checkJoined(record);
            if (error == null) {
                removeMember(record, cloud.currentUserId);
            }
        }
        deliverOperation(callback, error);
    }

    public void getDiscussion(String discussionId, ResultCallback<Discussion> callback) {
        Discussion discussion = null;
        ErrorCode error;
        synchronized (cloud) {
            MemoryCloud.DiscussionRecord record = joined(discussionId);
            error = checkJoined(record);
            if (error == null) {
                discussion = record.snapshot();
            }
        }
        deliverResult(callback, discussion, error);
    }

    /** The current user enters a chat room (made on first entry); messageCount is not used here. */
    public void joinChatRoom(String chatRoomId, int messageCount, OperationCallback callback) {
        ErrorCode error = null;
        synchronized (cloud) {
            if (cloud.currentUserId == null) {
                error = ErrorCode.IPC_DISCONNECT;
            } else {
                ArrayList<String> users = cloud.chatRooms.get(chatRoomId);
                if (users == null) {
                    users = new ArrayList<String>();
                    cloud.chatRooms.put(chatRoomId, users);
                }
                if (!users.contains(cloud.currentUserId)) {
                    users.add(cloud.currentUserId);
                }
            }
        }
        deliverOperation(callback, error);
    }

    /** The current user leaves a chat room; a room left empty is gone. */
    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        ErrorCode error = null;
        synchronized (cloud) {
            ArrayList<String> users = cloud.chatRooms.get(chatRoomId);
            if (cloud.currentUserId == null) {
                error = ErrorCode.IPC_DISCONNECT;
            } else if (users != null) {
                users.remove(cloud.currentUserId);
                if (users.isEmpty()) {
                    cloud.chatRooms.remove(chatRoomId);
                }
            }
        }
        deliverOperation(callback, error);
    }

    public void setDiscussionName(String discussionId, String name, OperationCallback callback) {
        ErrorCode error;
        synchronized (cloud) {
            MemoryCloud.DiscussionRecord record = joined(discussionId);
            error = checkJoined(record);
            if (error == null) {
                record.name = name;
            }
        }
        deliverOperation(callback, error);
    }

    /**
     * Stores a message from the current user to the target (a discussion only when the user is in
     * it). A picture is served by the memory cloud from where it lies, so its remote uri is its
     * local one.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            ResultCallback<Message> callback) {
        Message message = null;
        ErrorCode error = null;
        synchronized (cloud) {
            if (cloud.currentUserId == null) {
                error = ErrorCode.IPC_DISCONNECT;
            } else if (type == Conversation.ConversationType.DISCUSSION && cloud.joinedDiscussion(targetId) == null) {
                error = ErrorCode.NOT_IN_DISCUSSION;
            } else if (type == Conversation.ConversationType.CHATROOM && !inChatRoom(targetId)) {
                error = ErrorCode.NOT_IN_CHATROOM;
            } else {
                if (content instanceof ImageMessage && ((ImageMessage) content).getRemoteUri() == null) {
                    ((ImageMessage) content).setRemoteUri(((ImageMessage) content).getLocalUri());
                }
                message = new Message(++cloud.lastMessageId, type, targetId, cloud.currentUserId, content,
                        System.currentTimeMillis());
                cloud.messages.add(message);
            }
        }
        deliverResult(callback, message, error);
        if (message != null) {
            handToReceivers(message);
        }
    }

    /** Hands a message to the listener of each of its receivers (never to its sender). */
    private void handToReceivers(final Message message) {
        final List<OnReceiveMessageListener> listeners = new ArrayList<OnReceiveMessageListener>();
        synchronized (cloud) {
            for (String userId : cloud.receiversOf(message)) {
                OnReceiveMessageListener listener = cloud.receivers.get(userId);
                if (listener != null && !userId.equals(message.getSenderUserId())) {
                    listeners.add(listener);
                }
            }
        }
        for (final OnReceiveMessageListener listener : listeners) {
            deliver(new Runnable() {
                @Override
                public void run() {
                    listener.onReceived(message, 0);
                }
            });
        }
    }

    /** The current user's conversations, latest first (empty before a connect). */
    public List<Conversation> getConversationList() {
        synchronized (cloud) {
            return cloud.currentUserId == null ? new ArrayList<Conversation>() : cloud.conversations();
        }
    }

    /** Marks every message of the current user's conversation as read. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        markConversation(cloud.readUpTo, type, targetId, callback);
    }

    /** Takes the conversation off the current user's list until a newer message comes; its messages stay. */
    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   ResultCallback<Boolean> callback) {
        markConversation(cloud.removedUpTo, type, targetId, callback);
    }

    private void markConversation(java.util.Map<String, Integer> marks, Conversation.ConversationType type,
                                  String targetId, ResultCallback<Boolean> callback) {
        ErrorCode error = null;
        synchronized (cloud) {
            if (cloud.currentUserId == null) {
                error = ErrorCode.IPC_DISCONNECT;
            } else {
                Conversation conversation = new Conversation();
                conversation.setConversationType(type);
                conversation.setTargetId(targetId);
                marks.put(cloud.conversationKey(type, targetId), cloud.latestId(conversation));
            }
        }
        deliverResult(callback, error == null ? Boolean.TRUE : null, error);
    }

    /** The current user's messages of one conversation, oldest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId,
                                   ResultCallback<List<Message>> callback) {
        List<Message> found = null;
        ErrorCode error = null;
        synchronized (cloud) {
            if (cloud.currentUserId == null) {
                error = ErrorCode.IPC_DISCONNECT;
            } else {
                found = new ArrayList<Message>();
                for (Message message : cloud.messages) {
                    if (cloud.inConversation(message, type, targetId)) {
                        found.add(message);
                    }
                }
            }
        }
        deliverResult(callback, found, error);
    }

    private boolean inChatRoom(String chatRoomId) {
        ArrayList<String> users = cloud.chatRooms.get(chatRoomId);
        return users != null && users.contains(cloud.currentUserId);
    }

    private MemoryCloud.DiscussionRecord joined(String discussionId) {
        return cloud.currentUserId == null ? null : cloud.joinedDiscussion(discussionId);
    }

    private ErrorCode checkJoined(MemoryCloud.DiscussionRecord record) {
        if (cloud.currentUserId == null) {
            return ErrorCode.IPC_DISCONNECT;
        }
        return record == null ? ErrorCode.NOT_IN_DISCUSSION : null;
    }

    private static void addMissing(MemoryCloud.DiscussionRecord record, List<String> userIds) {
        for (String userId : userIds) {
            if (userId != null && !record.memberIds.contains(userId)) {
                record.memberIds.add(userId);
            }
        }
    }

    private void removeMember(MemoryCloud.DiscussionRecord record, String userId) {
        record.memberIds.remove(userId);
        if (record.memberIds.isEmpty()) {
            cloud.discussions.remove(record.id);
        }
    }

    private static void deliver(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static <T> void deliverResult(final ResultCallback<T> callback, final T result, final ErrorCode error) {
        if (callback == null) {
            return;
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(error);
                }
            }
        });
    }

    private static void deliverOperation(final OperationCallback callback, final ErrorCode error) {
        if (callback == null) {
            return;
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess();
                } else {
                    callback.onError(error);
                }
            }
        });
    }

    /** Why a call failed; toString() is the constant's name. */
    public enum ErrorCode {
        /** No connect has been made. */
        IPC_DISCONNECT,
        /** The discussion does not exist or the current user is not one of its members. */
        NOT_IN_DISCUSSION,
        /** The current user has not joined the chat room (or has left it). */
        NOT_IN_CHATROOM
    }

    public abstract static class ResultCallback<T> {

        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {

        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    /** onSuccess gets the new discussion's id. */
    public abstract static class CreateDiscussionCallback extends ResultCallback<String> {
    }

    /** onSuccess gets the connected user's id. */
    public abstract static class ConnectCallback extends ResultCallback<String> {

        public abstract void onTokenIncorrect();
    }

    /** Told of each message that reaches its user; left is the number still to come. */
    public interface OnReceiveMessageListener {

        boolean onReceived(Message message, int left);
    }

    public interface TypingStatusListener {

        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet);
    }
}
