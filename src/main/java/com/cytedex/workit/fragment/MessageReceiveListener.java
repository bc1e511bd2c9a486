package com.cytedex.workit.fragment;

import io.rong.imlib.Re;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

/**
 * Called for each received message: it reloads the conversation list and repaints it.
 */
class MessageReceiveListener implements Re.p {
    final ConversationListFragment fragment;

    MessageReceiveListener(ConversationListFragment frag) {
        fragment = frag;
    }

    @Override
    public boolean a(Message uiMessage, int i) {
        fragment.conversations.clear();
        fragment.adapter.refreshConversations();
        System.out.println("=========setOnReceiveMessageListener");
        if (uiMessage.a() instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) uiMessage.a();
        }
        // Returns false for every message, whatever its content type.
        return false;
    }
}
