/*
 * When a RongIMClient call succeeds, refreshes the owning CommunicateFragment's conversations
 * whatever the Boolean says; errors are ignored and leave the list as it was.
 */
package com.cytedex.workit.fragment;

import io.rong.imlib.RongIMClient;

class ConversationRefreshCallback extends RongIMClient.ResultCallback<Boolean> {
    final CommunicateFragment owner;

    ConversationRefreshCallback(CommunicateFragment communicateFragment) {
        owner = communicateFragment;
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        owner.refreshConversations();
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
