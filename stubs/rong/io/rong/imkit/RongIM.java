// A plain stand-in for the RongCloud IM SDK (IMKit 2.x), written from the app's calls.
package io.rong.imkit;

import android.content.Context;
import android.view.View;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The IM kit: the user and discussion caches its screens draw from, the app's listener for clicks
 * in a conversation, and message sending that can attach the sender's user info.
 */
public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private static ConversationBehaviorListener conversationBehaviorListener;

    private final Map<String, UserInfo> userInfoCache = new HashMap<String, UserInfo>();

    private final Map<String, Discussion> discussionCache = new HashMap<String, Discussion>();

    private boolean messageAttachedUserInfo;

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        conversationBehaviorListener = listener;
    }

    /** The kit passes the app's receive listener on to the IM client. */
    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    /** The listener the conversation screen reports clicks to, or null. */
    public static ConversationBehaviorListener getConversationBehaviorListener() {
        return conversationBehaviorListener;
    }

    /** When true, each message sent carries the sender's cached user info. */
    public void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    public synchronized void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    /** The cached user info of this user, or null. */
    public synchronized UserInfo getUserInfo(String userId) {
        return userInfoCache.get(userId);
    }

    public synchronized void refreshDiscussionCache(Discussion discussion) {
        discussionCache.put(discussion.getId(), discussion);
    }

    /** The cached discussion with this id, or null. */
    public synchronized Discussion getDiscussionInfo(String discussionId) {
        return discussionCache.get(discussionId);
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            RongIMClient.ResultCallback<Message> callback) {
        if (messageAttachedUserInfo && content.getUserInfo() == null) {
            String userId = RongIMClient.getInstance().getCurrentUserId();
            content.setUserInfo(userId == null ? null : getUserInfo(userId));
        }
        RongIMClient.getInstance().sendMessage(type, targetId, content, callback);
    }

    /**
     * Clicks in a conversation screen. A true return tells the kit the app handled the click.
     */
    public interface ConversationBehaviorListener {

        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }
}
