/*
 * Runnable that asks the remote handler for chat room info by roomId, type and config value,
 * passing a ChatRoomInfoStub built from itself so the later result reaches callback with config
 * attached.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.ChatRoomInfo;

class ChatRoomInfoTask implements Runnable {

    final IMClient client;
    final IMClient.ResultCallback callback;

    final String roomId;
    final int type;
    /**
     * Kept on the task because the stub reads it back to set on the result; only getValue()
     * crosses to the handler, and it must be non-null since it is called without a check.
     */
    final ChatRoomInfo.Config config;

    ChatRoomInfoTask(
            IMClient client,
            IMClient.ResultCallback callback,
            String roomId,
            int type,
            ChatRoomInfo.Config config) {
        this.client = client;
        this.callback = callback;
        this.roomId = roomId;
        this.type = type;
        this.config = config;
    }

    @Override
    public void run() {
        // With no remote, the caller gets IPC_DISCONNECT. Otherwise the result comes later through
        // ChatRoomInfoStub.
        IHandler handler = client.remote;
        if (handler == null) {
            if (callback != null) callback.onFail(IMClient.ErrorCode.IPC_DISCONNECT);
            return;
        }
        try {
            handler.setRecallTime(roomId, type, config.getValue(), new ChatRoomInfoStub(this));
        } catch (RemoteException e) {
            e.printStackTrace();
            if (callback != null) callback.onFail(IMClient.ErrorCode.IPC_DISCONNECT);
        }
    }
}
