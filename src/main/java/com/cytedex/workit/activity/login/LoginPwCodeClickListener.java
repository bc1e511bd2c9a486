/*
 * Forwards clicks on the code view of LoginActivityPw_ to its onViewClick, passing the clicked
 * view for its id switch.
 */
package com.cytedex.workit.activity.login;

import android.view.View;

class LoginPwCodeClickListener
    implements View.OnClickListener
{

    final LoginActivityPw_ activity;

    LoginPwCodeClickListener(LoginActivityPw_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onViewClick(view);
    }

}
