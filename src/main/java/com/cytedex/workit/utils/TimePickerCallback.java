/*
 * Listens to a WLQQTimePicker shown in a popup. On a pick it writes the time into timeView as
 * yyyy年MM月dd日 HH:mm, closes the popup and passes the raw millis to helper's dateCallback. When the
 * picker asks to dismiss, only the popup closes.
 */
package com.cytedex.workit.utils;

import android.widget.PopupWindow;

import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.WLQQTimePicker;

// -----------------------------------------------------------------------
// Callback on the time picker; dismisses the popup and updates timeView.
// -----------------------------------------------------------------------
class TimePickerCallback implements WLQQTimePicker.OnTimeSelectedListener {

    final UiHelper helper;
    final LthjTextView timeView;
    final PopupWindow popupWindow;

    TimePickerCallback(UiHelper helper, LthjTextView timeView, PopupWindow popupWindow) {
        this.helper = helper;
        this.timeView = timeView;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onTimeSelected(long value) {
        timeView.setText(TimeUtil.formatDateTimeCnMinute(value));
        popupWindow.dismiss();
        // The callback runs last, after the label already shows the new time and the popup is
        // closed.
        helper.dateCallback.onDateSet(value);
    }

    @Override
    public void dismiss() {
        popupWindow.dismiss();
    }
}
