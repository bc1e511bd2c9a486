package com.cytedex.workit.fragment;

import io.rong.imlib.Re;

class ConversationRefreshCallback extends Re.w<Boolean> {
    final CommunicateFragment owner;

    ConversationRefreshCallback(CommunicateFragment communicateFragment) {
        owner = communicateFragment;
    }

    @Override
    public void b(Boolean aBoolean) {
        owner.refreshConversations();
    }

    /**
     * Errors are ignored; the conversation list is refreshed only on success.
     */
    @Override
    public void a(Re.l errorCode) {

    }
}
