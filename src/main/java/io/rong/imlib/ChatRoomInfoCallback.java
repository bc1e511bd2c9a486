/*
 * Carries a native chat room info result back across IPC. A successful ChatRoomInfo is wrapped in
 * a RemoteModelWrap and passed to the remote IResultCallback's onComplete, and an error code goes
 * to onFailure.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.RemoteModelWrap;

class ChatRoomInfoCallback implements NativeClient.ChatRoomCallback<ChatRoomInfo> {
    final LibHandlerStub clientContext;
    final IResultCallback callback;

    ChatRoomInfoCallback(LibHandlerStub clientContext, IResultCallback callback) {
        this.clientContext = clientContext;
        this.callback = callback;
    }

    @Override // io.rong.imlib.NativeClient.ChatRoomCallback
    public void onSuccess(ChatRoomInfo object) {
        try {
            // A RemoteException from the remote side is only printed, so the native caller sees no
            // failure. onError handles it the same way.
            callback.onComplete(new RemoteModelWrap(object));
        } catch (RemoteException ignored) {
            ignored.printStackTrace();
        }
    }

    @Override // io.rong.imlib.NativeClient.ChatRoomCallback
    public void onError(int err) {
        try {
            callback.onFailure(err);
        } catch (RemoteException ignored) {
            ignored.printStackTrace();
        }
    }
}
