/*
 * Join-result callback for RongIMClient: an error prints a line and passes the activity and room
 * id to CaptureBaseActivity.accessJoinChatRoom, while success prints a line and calls
 * onJoinedChatRoom.
 */
package com.cytedex.workit.activity.train;

import io.rong.imlib.RongIMClient;

class ChatRoomJoinCallback
    extends RongIMClient.OperationCallback
{

    final CaptureBaseActivity joiner;
    final String roomId;

    ChatRoomJoinCallback(CaptureBaseActivity joiner, String roomId) {
        this.joiner = joiner;
        this.roomId = roomId;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        System.out.println("======加入聊天室失败=====");
        CaptureBaseActivity.accessJoinChatRoom(joiner, roomId);
    }

    @Override
    public void onSuccess() {
        System.out.println("=======加入聊天室成功====");
        joiner.onJoinedChatRoom();
    }

}
