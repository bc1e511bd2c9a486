/*
 * Hands every touch on the month grid to the activity's gesture detector, which turns horizontal
 * flings into month changes.
 */
package com.cytedex.workit.activity.function.calendar;

import android.view.MotionEvent;
import android.view.View;

class CalendarTouchListener
    implements View.OnTouchListener
{

    final CalendarBaseActivity activity;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns the detector's result, so the grid treats the event as handled only when the
        // detector reports that it was.
        return activity.gestureDetector.onTouchEvent(event);
    }

    CalendarTouchListener(CalendarBaseActivity activity) {
        this.activity = activity;
    }
}
