/*
 * Takes discussion results from the native bridge and reposts them as DiscussionTask or
 * DiscussionFailureTask onto client.handler, so delivery happens on the handler's thread instead
 * of the caller's.
 */
package io.rong.imlib;

import io.rong.imlib.model.Discussion;

/**
 * 说明: 讨论组结果回调，转到 handler 所在线程分发
 */
class DiscussionTarget implements NativeBridge.ChatRoomCallback<Discussion> {

    final ClientContext2 client;
    final ListCallback callback;

    DiscussionTarget(ClientContext2 client, ListCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onError(int errorCode) {
        // With no callback the result is dropped and nothing is posted.
        if (this.callback == null) {
            return;
        }
        client.handler.post(new DiscussionFailureTask(this, errorCode));
    }

    @Override
    public void onSuccess(Discussion discussion) {
        if (this.callback == null) {
            return;
        }
        client.handler.post(new DiscussionTask(this, discussion));
    }
}
