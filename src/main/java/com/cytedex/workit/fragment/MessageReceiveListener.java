/*
 * On each incoming RongIM message, empties the fragment's conversations list and asks its adapter
 * to refresh.
 */
package com.cytedex.workit.fragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

class MessageReceiveListener implements RongIMClient.OnReceiveMessageListener {
    final ConversationListFragment fragment;

    MessageReceiveListener(ConversationListFragment frag) {
        fragment = frag;
    }

    @Override
    public boolean onReceived(Message uiMessage, int i) {
        // conversations is cleared first, so the refresh that follows starts from an empty list.
        fragment.conversations.clear();
        fragment.adapter.refreshConversations();
        System.out.println("=========setOnReceiveMessageListener");
        if (uiMessage.getContent() instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) uiMessage.getContent();
        }
        // Returns false whatever the message type.
        return false;
    }
}
