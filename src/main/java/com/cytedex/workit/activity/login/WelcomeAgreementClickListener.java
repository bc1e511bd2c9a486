/*
 * Click listener that calls openUserAgreement on the activity, whichever view was clicked.
 */
package com.cytedex.workit.activity.login;

import android.view.View;

class WelcomeAgreementClickListener
        implements View.OnClickListener {

    final WelcomeActivity_ activity;

    WelcomeAgreementClickListener(WelcomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openUserAgreement();
    }

}
