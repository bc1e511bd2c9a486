package com.cytedex.workit.fragment;

import io.rong.imlib.Re;

class SyncRefreshCallback extends Re.w<Boolean> {
    final CommunicateFragment owner;

    SyncRefreshCallback(CommunicateFragment communicateFragment) {
        owner = communicateFragment;
    }

    @Override
    public void b(Boolean aBoolean) {
        owner.refreshConversations();
    }

    /**
     * Failure is ignored; only a successful result refreshes the conversation list.
     */
    @Override
    public void a(Re.l errorCode) {

    }
}
