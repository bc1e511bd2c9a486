/*
 * Click handler that runs the password form's checks and submission by calling hasPermissions on
 * the held activity.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class EditPasswordClickListener implements View.OnClickListener {

    final EditPasswordActivity_ activity;

    EditPasswordClickListener(EditPasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hasPermissions();
    }
}
