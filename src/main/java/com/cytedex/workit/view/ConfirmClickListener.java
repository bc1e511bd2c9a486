package com.cytedex.workit.view;

import android.util.Log;
import android.view.View;

import com.cytedex.workit.R;

class ConfirmClickListener implements View.OnClickListener {
    final WLQQTimeDayPicker picker;
    ConfirmClickListener(WLQQTimeDayPicker wlqqTimeDayPicker){
        picker = wlqqTimeDayPicker;
    }
    @Override
    public void onClick(View view) {
        Log.d(WLQQTimeDayPicker.class.getSimpleName()
                , picker.activity.getString(R.string.picker_day_title, picker.year, picker.month + 1, picker.day));
        // Month is held 0-based, as the log adds 1 for display. Day is 1-based from the wheel.
        picker.calendar.set(1, picker.year);
        picker.calendar.set(2, picker.month);
        picker.calendar.set(5, picker.day);
        // Reports the picked time in milliseconds through the picker's listener.
        picker.listener.onTimePicked(picker.calendar.getTimeInMillis());
    }
}
