/*
 * Click listener that calls submitLogin on the activity for any click.
 */
package com.cytedex.workit.activity.login;

import android.view.View;

class WelcomeSubmitClickListener
        implements View.OnClickListener {

    final WelcomeActivity_ activity;

    WelcomeSubmitClickListener(WelcomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitLogin();
    }

}
