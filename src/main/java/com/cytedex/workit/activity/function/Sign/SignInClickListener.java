/*
 * Sends clicks on its view to SignActivity_.signIn, which checks location, target and the
 * 30-second throttle before signing.
 */
package com.cytedex.workit.activity.function.Sign;

import android.view.View;

class SignInClickListener implements View.OnClickListener {
    final SignActivity_ activity;

    SignInClickListener(SignActivity_ callHost) {
        activity = callHost;
    }


    @Override
    public void onClick(View v) {
        activity.signIn();
    }
}
