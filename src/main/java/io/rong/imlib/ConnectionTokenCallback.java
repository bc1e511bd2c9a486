/*
 * Adapts a native string result to a ConnectionListener. Both success and error are wrapped in
 * tasks and posted to the context's handler, and the queued tasks, not this callback, make the
 * listener calls.
 */
package io.rong.imlib;

class ConnectionTokenCallback implements NativeBridge.ChatRoomCallback<String> {
    final ClientContext2 context;
    final ConnectionListener callback;
    ConnectionTokenCallback(ClientContext2 context, ConnectionListener callback) {
        this.context = context;
        this.callback = callback;
    }
    @Override
    public void onError(int code) {
        context.handler.post(new ConnectionErrorTask(this, code));
    }
    @Override
    public void onSuccess(String token) {
        context.handler.post(new ConnectionSuccessTask(this, token));
    }
}
