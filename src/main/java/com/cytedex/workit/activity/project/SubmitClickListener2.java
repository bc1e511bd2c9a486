/*
 * Forwards a click on its view to the activity's onSubmitClick, which chooses create or update by
 * TAG.
 */
package com.cytedex.workit.activity.project;

import android.view.View;

class SubmitClickListener2 implements View.OnClickListener {
    final NewProjectActivity_ activity;

    SubmitClickListener2(NewProjectActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSubmitClick();
    }
}
