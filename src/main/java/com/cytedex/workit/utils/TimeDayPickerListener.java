/*
 * Day-picker listener that closes its popup on both pick and cancel. On a pick, it also passes the
 * timestamp to the optional TimeSelectListener.
 */
package com.cytedex.workit.utils;

import android.widget.PopupWindow;

import com.cytedex.workit.view.WLQQTimeDayPicker;

class TimeDayPickerListener implements WLQQTimeDayPicker.DayPickerListener {
    final  PopupWindow popupWindow;
    final  TimeSelectListener listener;

    TimeDayPickerListener(final UiHelper owner, PopupWindow popupWindow, TimeSelectListener timeSelectListener) {
        this.popupWindow = popupWindow;

        this.listener = timeSelectListener;
    }

    @Override
    public void onPicked(long timeStamp) {
        // The popup is closed before the callback runs, and a null listener just closes it.
        this.popupWindow.dismiss();
        if (this.listener != null) {
            this.listener.onTimeSelected(timeStamp);
        }
    }

    @Override
    public void dismiss() {
        this.popupWindow.dismiss();
    }
}
