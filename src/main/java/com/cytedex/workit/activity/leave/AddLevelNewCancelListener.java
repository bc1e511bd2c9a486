package com.cytedex.workit.activity.leave;

import android.view.View;

/**
 * Bound to the submit button: checks the form and submits it.
 */
class AddLevelNewCancelListener implements View.OnClickListener {
    final AddLevelNewActivity_ activity;

    AddLevelNewCancelListener(AddLevelNewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSubmitClick();
    }
}
