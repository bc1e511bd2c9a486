/*
 * Adapts the picker library's date callback to the app's TimeSelectListener by converting the
 * chosen Date to epoch milliseconds.
 */
package com.cytedex.workit.activity.summary;

import android.view.View;

import com.cytedex.workit.utils.TimeSelectListener;

import java.util.Date;

class DatePickListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {

    final AddSummaryActivity activity;
    final TimeSelectListener listener;

    DatePickListener(AddSummaryActivity activity, TimeSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Passes milliseconds since the epoch, the same long form that the start-time and end-time
        // listeners store on the activity.
        listener.onTimeSelected(date.getTime());
    }
}
