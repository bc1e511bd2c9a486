package com.cytedex.workit.activity.train;

import io.rong.imlib.RongIMClient;

class ChatRoomJoinListener extends RongIMClient.OperationCallback {
    final VideoViewPlayingActivity activity;

    ChatRoomJoinListener(VideoViewPlayingActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errroCode) {
        System.out.println("======加入聊天室失败=====");
    }

    /**
     * Only this callback continues to onChatRoomJoined; onError just prints and leaves the screen
     * as is.
     */
    @Override
    public void onSuccess() {
        System.out.println("=======加入聊天室成功====");
        activity.onChatRoomJoined();
    }
}
