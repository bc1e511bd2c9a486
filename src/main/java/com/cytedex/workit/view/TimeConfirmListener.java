/*
 * Confirm click listener that copies the selected hour and minute into the picker's calendar. It
 * then reports the calendar time in epoch milliseconds to the picker's listener; the date and
 * seconds keep their earlier values.
 */
package com.cytedex.workit.view;

import android.view.View;

import java.util.Calendar;

class TimeConfirmListener implements View.OnClickListener {

    final WLQQTimeHmPicker picker;

    TimeConfirmListener(WLQQTimeHmPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.calendar.set(Calendar.HOUR_OF_DAY, picker.selectedHour);
        picker.calendar.set(Calendar.MINUTE, picker.selectedMinute);
        picker.listener.onPicked(picker.calendar.getTimeInMillis());
    }
}
