package com.cytedex.workit.activity.login;

import android.view.View;

class WelcomeRegisterListener
        implements View.OnClickListener {

    final WelcomeActivity_ activity;

    WelcomeRegisterListener(WelcomeActivity_ activity) {
        this.activity = activity;
    }

    /**
     * Forwards the tap to openRegister; the clicked view is not used.
     */
    @Override
    public void onClick(View view) {
        activity.openRegister();
    }

}
