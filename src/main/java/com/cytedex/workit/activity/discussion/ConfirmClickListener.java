/*
 * Forwards a view click to MailActivity_.confirmSelection, which checks the chosen friends and
 * then creates a discussion or adds members.
 */
package com.cytedex.workit.activity.discussion;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final MailActivity_ activity;

    ConfirmClickListener(MailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmSelection();
    }

}
