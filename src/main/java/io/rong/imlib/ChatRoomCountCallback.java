/*
 * Hands a native count result to an IIntegerCallback. The success or error task is posted to the
 * context's handler, so the callback is never invoked inline from here.
 */
package io.rong.imlib;

class ChatRoomCountCallback implements NativeBridge.ChatRoomCallback<NativeBridge.CountResult> {
    final ClientContext2 context;
    final IIntegerCallback callback;
    ChatRoomCountCallback(ClientContext2 context, IIntegerCallback callback) {
        this.context = context;
        this.callback = callback;
    }
    @Override
    public void onError(int code) {
        context.handler.post(new ChatRoomCountErrorTask(this, code));
    }
    @Override
    public void onSuccess(NativeBridge.CountResult stats) {
        context.handler.post(new ChatRoomCountSuccessTask(this, stats));
    }
}
