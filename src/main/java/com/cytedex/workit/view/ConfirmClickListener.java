/*
 * Confirms the picked date: it writes the picker's selected year, month and day into its calendar
 * and hands that time in milliseconds to the picker's listener.
 */
package com.cytedex.workit.view;

import android.util.Log;
import android.view.View;

import com.cytedex.workit.R;

import java.util.Calendar;

class ConfirmClickListener implements View.OnClickListener {
    final WLQQTimeDayPicker picker;
    ConfirmClickListener(WLQQTimeDayPicker wlqqTimeDayPicker){
        picker = wlqqTimeDayPicker;
    }
    @Override
    public void onClick(View view) {
        Log.d(WLQQTimeDayPicker.class.getSimpleName()
                , picker.activity.getString(R.string.picker_day_title, picker.selectedYear, picker.selectedMonth + 1, picker.selectedDay));
        picker.calendar.set(Calendar.YEAR, picker.selectedYear);
        picker.calendar.set(Calendar.MONTH, picker.selectedMonth);
        picker.calendar.set(Calendar.DAY_OF_MONTH, picker.selectedDay);
        // Only the date fields were set, so the calendar keeps whatever time of day it already
        // held.
        picker.listener.onPicked(picker.calendar.getTimeInMillis());
    }
}
