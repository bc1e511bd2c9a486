/*
 * Handles picks from a WLQQTimePicker held in a popup. A chosen time is shown in dateView in
 * yyyy年MM月dd日 HH:mm form, the popup is closed, and the millis go on unchanged to helper's
 * dateCallback. A plain dismiss only closes the popup.
 */
package com.cytedex.workit.utils;

import android.widget.PopupWindow;

import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.WLQQTimePicker;

// -----------------------------------------------------------------------
// Listener on the time picker; dismisses popup and shows the chosen time.
// -----------------------------------------------------------------------
class TimePickerListener implements WLQQTimePicker.OnTimeSelectedListener {

    final UiHelper helper;
    final LthjTextView dateView;
    final PopupWindow popupWindow;

    TimePickerListener(UiHelper helper, LthjTextView dateView, PopupWindow popupWindow) {
        this.helper = helper;
        this.dateView = dateView;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onTimeSelected(long value) {
        dateView.setText(TimeUtil.formatDateTimeCnMinute(value));
        popupWindow.dismiss();
        // The label and popup change before the date callback fires, so the callback sees the
        // updated view.
        helper.dateCallback.onDateSet(value);
    }

    @Override
    public void dismiss() {
        popupWindow.dismiss();
    }
}
