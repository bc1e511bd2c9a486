/*
 * Redraws the wheel view on the handler's own thread when it gets a message with what 1, as
 * WheelSettleRunnable sends.
 */
package com.cytedex.workit.view;

import android.os.Handler;
import android.os.Message;

class RedrawHandler extends Handler {
    final WheelView wheelView;

    RedrawHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            this.wheelView.invalidate();
        }
    }
}
