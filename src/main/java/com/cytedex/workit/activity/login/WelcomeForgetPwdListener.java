package com.cytedex.workit.activity.login;

import android.view.View;

class WelcomeForgetPwdListener
        implements View.OnClickListener {

    final WelcomeActivity_ activity;

    WelcomeForgetPwdListener(WelcomeActivity_ activity) {
        this.activity = activity;
    }

    /**
     * Forwards the tap to openForgetPwd; the clicked view is not used.
     */
    @Override
    public void onClick(View view) {
        activity.openForgetPwd();
    }

}
