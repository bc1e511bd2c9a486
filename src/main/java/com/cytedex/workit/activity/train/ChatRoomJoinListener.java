package com.cytedex.workit.activity.train;

import io.rong.imlib.Re;

class ChatRoomJoinListener extends Re.r {
    final OverTimeBaseActivity activity;

    ChatRoomJoinListener(OverTimeBaseActivity activity) {
        this.activity=activity;
    }

    @Override
    public void a(Re.l errroCode) {
        System.out.println("======加入聊天室失败=====");
    }

    /**
     * Only this callback continues to onChatRoomJoined; a() just prints and leaves the screen as
     * is.
     */
    @Override
    public void b() {
        System.out.println("=======加入聊天室成功====");
        activity.onChatRoomJoined();
    }
}
