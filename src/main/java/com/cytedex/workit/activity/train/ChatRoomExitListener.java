package com.cytedex.workit.activity.train;

import io.rong.imlib.RongIMClient;

class ChatRoomExitListener extends RongIMClient.OperationCallback {
    final VideoViewPlayingActivity activity;

    ChatRoomExitListener(VideoViewPlayingActivity activity) {
        this.activity=activity;
    }

    /**
     * Either outcome leaves the screen: onError goes through onBackPressed, onSuccess calls finish.
     */
    @Override
    public void onError(RongIMClient.ErrorCode errroCode) {
        activity.onBackPressed();
    }

    @Override
    public void onSuccess() {
        activity.finish();
    }
}
