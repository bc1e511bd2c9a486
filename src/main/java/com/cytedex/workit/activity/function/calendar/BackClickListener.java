/*
 * Forwards a click on the back view of CalendarTwoActivity_ to its onBackClick, which finishes the
 * activity.
 */
package com.cytedex.workit.activity.function.calendar;

import android.view.View;

class BackClickListener
    implements View.OnClickListener
{

    final CalendarTwoActivity_ activity;

    @Override
    public void onClick(View view) {
        activity.onBackClick();
    }

    BackClickListener(CalendarTwoActivity_ activity) {
        this.activity = activity;
    }
}
