package com.cytedex.workit.activity.train;

import io.rong.imlib.Re;

class ChatRoomExitListener extends Re.r {
    final OverTimeBaseActivity activity;

    ChatRoomExitListener(OverTimeBaseActivity activity) {
        this.activity=activity;
    }

    /**
     * Either outcome leaves the screen: a() goes through onBackPressed, b() calls finish.
     */
    @Override
    public void a(Re.l errroCode) {
        activity.onBackPressed();
    }

    @Override
    public void b() {
        activity.finish();
    }
}
