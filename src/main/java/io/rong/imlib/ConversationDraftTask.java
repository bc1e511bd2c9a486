/*
 * Runnable that reads the draft of one conversation from the remote handler and passes it to
 * callback, or reports IPC_DISCONNECT when there is no remote or the call throws.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Conversation;

/**
 * 获取会话草稿任务
 */
class ConversationDraftTask implements Runnable {

    final IMClient client;
    final IMClient.ResultCallback callback;
    final Conversation conversation;

    ConversationDraftTask(IMClient client, IMClient.ResultCallback callback, Conversation conversation) {
        this.client = client;
        this.callback = callback;
        this.conversation = conversation;
    }

    @Override
    public void run() {
        IHandler handler = client.remote;
        if (handler == null) {
            if (callback != null) callback.onFail(IMClient.ErrorCode.IPC_DISCONNECT);
            return;
        }
        try {
            // The draft comes back as the call's return value, so the callback runs on the same
            // thread as this task, before run() returns.
            String draft = handler.getDraft(conversation);
            if (callback != null) callback.onCallback(draft);
        } catch (RemoteException e) {
            e.printStackTrace();
            if (callback != null) callback.onFail(IMClient.ErrorCode.IPC_DISCONNECT);
        }
    }
}
