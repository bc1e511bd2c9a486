/*
 * Forwards clicks on the confirm view of LoginActivityPw_ to its onViewClick, which reads and
 * checks both inputs.
 */
package com.cytedex.workit.activity.login;

import android.view.View;

class LoginPwConfirmClickListener
    implements View.OnClickListener
{

    final LoginActivityPw_ activity;

    LoginPwConfirmClickListener(LoginActivityPw_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onViewClick(view);
    }

}
