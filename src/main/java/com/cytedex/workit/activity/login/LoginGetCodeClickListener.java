/*
 * Forwards each click to the held LoginActivity_'s handleClick with the clicked view;
 * LoginActivity_ attaches it to getCodeButton.
 */
package com.cytedex.workit.activity.login;

import android.view.View;

class LoginGetCodeClickListener
    implements View.OnClickListener
{

    final LoginActivity_ activity;

    LoginGetCodeClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
