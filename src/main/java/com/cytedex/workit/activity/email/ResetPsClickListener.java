/*
 * Click handler that forwards every tap on its view to openResetPassword on the EmailActivity_ it
 * holds.
 */
package com.cytedex.workit.activity.email;

import android.view.View;

class ResetPsClickListener
    implements View.OnClickListener
{

    final EmailActivity_ activity;

    ResetPsClickListener(EmailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openResetPassword();
    }
}
