/*
 * Hour-minute picker listener that, on a pick, writes the formatted time into the text view and
 * closes the popup. It then reports the timestamp and this listener's index to the owner's
 * timeCallback. A cancel only closes the popup.
 */
package com.cytedex.workit.utils;

import android.widget.PopupWindow;

import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.WLQQTimeHmPicker;

class TimeHmPickerListener implements WLQQTimeHmPicker.HmPickerListener {
    final  UiHelper owner;
    final  LthjTextView timeView;
    final  PopupWindow popupWindow;
    /**
     * Passed back with each pick so that one shared callback can tell which listener fired.
     */
    final  int index;

    TimeHmPickerListener(UiHelper owner, LthjTextView lthjTextView, PopupWindow popupWindow, int i) {
        this.owner = owner;
        this.timeView = lthjTextView;
        this.popupWindow = popupWindow;
        this.index = i;
    }

    @Override
    public void onPicked(long timeStamp) {
        this.timeView.setText(TimeUtil.formatTime(timeStamp));
        this.popupWindow.dismiss();
        // timeCallback is read from the owner at pick time, so it must be set by then; if it is
        // null, this throws NullPointerException.
        this.owner.timeCallback.onTimeSet(timeStamp, this.index);
    }

    @Override
    public void dismiss() {
        this.popupWindow.dismiss();
    }
}
