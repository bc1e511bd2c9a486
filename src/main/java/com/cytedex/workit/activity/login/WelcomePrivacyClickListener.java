/*
 * Click listener that calls openPrivacyPolicy on the activity for any click.
 */
package com.cytedex.workit.activity.login;

import android.view.View;

class WelcomePrivacyClickListener
        implements View.OnClickListener {

    final WelcomeActivity_ activity;

    WelcomePrivacyClickListener(WelcomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openPrivacyPolicy();
    }

}
