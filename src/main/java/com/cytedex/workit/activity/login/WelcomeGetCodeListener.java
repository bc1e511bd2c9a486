package com.cytedex.workit.activity.login;

import android.view.View;

class WelcomeGetCodeListener
        implements View.OnClickListener {

    final WelcomeActivity_ activity;

    WelcomeGetCodeListener(WelcomeActivity_ activity) {
        this.activity = activity;
    }

    /**
     * Forwards the tap to sendLoginCode; the clicked view is not used.
     */
    @Override
    public void onClick(View view) {
        activity.sendLoginCode();
    }

}
