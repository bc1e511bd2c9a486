/*
 * Confirms a time picker choice. It logs the choice, copies the picker's year, month, day, hour
 * and minute into its calendar, and passes the resulting epoch milliseconds to the picker's
 * dialog.
 */
package com.cytedex.workit.view;

import android.util.Log;
import android.view.View;

import com.cytedex.workit.R;

import java.util.Calendar;

class ConfirmClickListener2 implements View.OnClickListener {
    final WLQQTimePicker picker;

    ConfirmClickListener2(WLQQTimePicker wLQQTimePicker) {
        this.picker = wLQQTimePicker;
    }

    public void onClick(View view) {
        // Month is held zero-based, as Calendar.MONTH expects, so only the logged text adds 1.
        Log.d(WLQQTimePicker.class.getSimpleName(), this.picker.context.getString(R.string.picker_title, new Object[]{Integer.valueOf(this.picker.year), Integer.valueOf(this.picker.month + 1), Integer.valueOf(this.picker.day), Integer.valueOf(this.picker.hour), Integer.valueOf(this.picker.minute)}));
        this.picker.calendar.set(Calendar.YEAR, this.picker.year);
        this.picker.calendar.set(Calendar.MONTH, this.picker.month);
        this.picker.calendar.set(Calendar.DAY_OF_MONTH, this.picker.day);
        this.picker.calendar.set(Calendar.HOUR_OF_DAY, this.picker.hour);
        // Seconds and milliseconds are not set, so whatever the calendar already holds stays in
        // the result.
        this.picker.calendar.set(Calendar.MINUTE, this.picker.minute);
        this.picker.dialog.onTimeSelected(this.picker.calendar.getTimeInMillis());
    }
}
