/*
 * Forwards each click, with the clicked view, to the activity's handleClick method.
 */
package com.cytedex.workit.activity.login;

import android.view.View;

class LoginClickListener
    implements View.OnClickListener
{

    final LoginActivity_ activity;

    LoginClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.handleClick(view);
    }

}
