package com.cytedex.workit.utils;

import android.widget.PopupWindow;

import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.WLQQTimePicker;

// -----------------------------------------------------------------------
// Callback on the time picker; dismisses the popup and updates timeView.
// -----------------------------------------------------------------------
class TimePickerCallback implements WLQQTimePicker.OnTimeSelectedListener {

    final PopupWindowUtil helper;
    final LthjTextView timeView;
    final PopupWindow popupWindow;

    TimePickerCallback(PopupWindowUtil helper, LthjTextView timeView, PopupWindow popupWindow) {
        this.helper = helper;
        this.timeView = timeView;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onTimeSelected(long value) {
        timeView.setText(TimeUtil.formatDateTimeCnMinute(value));
        popupWindow.dismiss();
        helper.timeCallback.onTimeSet(value);
    }

    @Override
    public void dismiss() {
        popupWindow.dismiss();
    }
}
