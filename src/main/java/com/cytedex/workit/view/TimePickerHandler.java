/*
 * Handler for the date picker. Wheel listeners post message codes to it, and it maps each code to
 * one picker call, so these updates run later on the handler's looper instead of inside the wheel
 * callback.
 */
package com.cytedex.workit.view;

import android.os.Handler;
import android.os.Message;

class TimePickerHandler extends Handler {

    final WLQQTimePicker picker;

    TimePickerHandler(WLQQTimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any code other than 273, 274 or 275 is ignored.
        switch (msg.what) {
            case 273:
                picker.refreshDisplay();
                break;
            case 274:
                picker.refreshSelection();
                break;
            case 275:
                picker.updateDays(picker.selectedDay);
                break;
            default:
                break;
        }

    }
}
