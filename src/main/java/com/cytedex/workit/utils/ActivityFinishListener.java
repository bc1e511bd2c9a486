/*
 * Click handler that closes the activity it was built with by calling finish on it, whichever view
 * fires the click. The UiHelper passed in is stored next to the activity.
 */
package com.cytedex.workit.utils;

import android.app.Activity;
import android.view.View;

// -----------------------------------------------------------------------
// Click listener that finishes an activity when its widget is clicked.
// -----------------------------------------------------------------------
class ActivityFinishListener implements View.OnClickListener {

    final UiHelper helper;
    final Activity activity;

    ActivityFinishListener(UiHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        activity.finish();
    }
}
