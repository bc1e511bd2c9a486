/*
 * Any successful RongIMClient result, true or false, makes the owning CommunicateFragment refresh
 * its conversations; errors are dropped without a refresh.
 */
package com.cytedex.workit.fragment;

import io.rong.imlib.RongIMClient;

class SyncRefreshCallback extends RongIMClient.ResultCallback<Boolean> {
    final CommunicateFragment owner;

    SyncRefreshCallback(CommunicateFragment communicateFragment) {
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
