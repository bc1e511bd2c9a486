package com.cytedex.workit.view;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the hour-minute picker's refreshes on the UI thread: 273 refreshes the title, 274 puts the
 * wheels on the selected hour and minute.
 */
class TimeHandler extends Handler {

    final WLQQTimeHmPicker picker;

    TimeHandler(WLQQTimeHmPicker picker) {
        this.picker = picker;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 273:
                picker.updateTitle();
                break;
            case 274:
                picker.restoreSelection();
                break;
            default:
                break;
        }
    }
}
