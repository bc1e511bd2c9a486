/*
 * Receives the chat room info result from the remote side and hands it to the callback of the
 * ChatRoomInfoTask that built it, after setting that task's config on the returned ChatRoomInfo.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.RemoteModelWrap;

/**
 * 聊天室信息回调
 */
class ChatRoomInfoStub extends io.rong.imlib.ListCallback.Stub {

    final ChatRoomInfoTask task;

    ChatRoomInfoStub(ChatRoomInfoTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(RemoteModelWrap wrap) throws RemoteException {
        // Stays null when wrap is null, so the callback then gets onCallback(null) rather than
        // onFail.
        ChatRoomInfo chatRoomInfo = null;
        if (wrap != null) {
            chatRoomInfo = (ChatRoomInfo) wrap.getContent();
            chatRoomInfo.setConfig(task.config);
        }
        if (task.callback != null) {
            task.callback.onCallback(chatRoomInfo);
        }
    }

    @Override
    public void onFailure(int errorCode) throws RemoteException {
        if (task.callback != null) {
            task.callback.onFail(errorCode);
        }
    }
}
