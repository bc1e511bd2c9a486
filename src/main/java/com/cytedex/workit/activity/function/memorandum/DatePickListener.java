/*
 * Receives the picker's selection for the popup opened by showDatePicker, stores it in the owner's
 * begin or end time, and closes the popup.
 */
package com.cytedex.workit.activity.function.memorandum;

import android.widget.PopupWindow;

import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.view.WLQQTimePicker;

class DatePickListener implements WLQQTimePicker.OnTimeSelectedListener {
    final AddMemorandumBase owner;
    final PopupWindow window;

    DatePickListener(AddMemorandumBase addMemorandumBase, PopupWindow popupWindow) {
        this.owner = addMemorandumBase;
        this.window = popupWindow;
    }

    @Override
    public void onTimeSelected(long millis) {
        // Begin values are shown with date and time and end values with time only; the popup
        // closes in both cases.
        if (this.owner.beginView == this.owner.pickTarget) {
            this.owner.beginTime = Long.valueOf(millis);
            this.owner.pickTarget.setText(TimeUtil.formatDateTimeCn(millis));
        } else {
            this.owner.endTime = Long.valueOf(millis);
            this.owner.pickTarget.setText(TimeUtil.formatTime(millis));
        }
        this.window.dismiss();
    }

    @Override
    public void dismiss() {
        this.window.dismiss();
    }
}
