/*
 * Click listener that forwards any click, whichever view fired it, to the stored activity's
 * showTimePicker method.
 */
package com.cytedex.workit.activity.train;

import android.view.View;

class TimePickerClickListener
    implements View.OnClickListener
{

    final AddTrainActivity_ activity;

    TimePickerClickListener(AddTrainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showTimePicker();
    }

}
