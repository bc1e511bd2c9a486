/*
 * Handles the result of a discussion lookup for the conversation list: a fetched discussion is
 * handed to RongIM to refresh its discussion cache, and errors are ignored.
 */
package com.cytedex.workit.adapter;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Discussion;

/**
 * Receives the discussion fetched for a conversation in the list.
 */
class DiscussionCallback extends RongIMClient.ResultCallback<Discussion> {
    final ConversationAdapter adapter;

    DiscussionCallback(ConversationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Discussion discussion) {
        io.rong.imkit.RongIM.getInstance().refreshDiscussionCache(discussion);

    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }

}
