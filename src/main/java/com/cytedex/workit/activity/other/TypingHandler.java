package com.cytedex.workit.activity.other;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows the other side's typing state in the title of a private chat. onTypingStatusChanged sends
 * 0 while text is being typed, 1 while a voice message is being recorded and 2 once typing stops;
 * 2 puts the conversation name back.
 */
class TypingHandler extends Handler {

    final ConversationActivity activity;

    TypingHandler(ConversationActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.titleView == null) {
            return;
        }
        switch (msg.what) {
            case 0:
                activity.titleView.setText("对方正在输入...");
                break;
            case 1:
                activity.titleView.setText("对方正在讲话...");
                break;
            case 2:
                activity.titleView.setText(activity.conversationName);
                break;
        }
    }
}
