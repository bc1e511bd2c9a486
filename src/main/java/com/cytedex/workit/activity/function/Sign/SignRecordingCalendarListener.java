/*
 * Click listener that forwards a tap to the sign-recording activity's openCalendar, which starts
 * CalendarTwoActivity_.
 */
package com.cytedex.workit.activity.function.Sign;

import android.view.View;

class SignRecordingCalendarListener implements View.OnClickListener { final SignRecordingActivity_ activity;
    SignRecordingCalendarListener(SignRecordingActivity_ activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        this.activity.openCalendar();
    }
}
