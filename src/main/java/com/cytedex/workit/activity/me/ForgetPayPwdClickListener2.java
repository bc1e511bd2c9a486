/*
 * Click listener that passes each clicked view unchanged to onClick on its ForgetPayPwdActivity_.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class ForgetPayPwdClickListener2
        implements android.view.View.OnClickListener
{

    ForgetPayPwdClickListener2(ForgetPayPwdActivity_ forgetpaypwdactivity_)
    {
        activity = forgetpaypwdactivity_;
    }

    public void onClick(View view)
    {
        activity.onClick(view);
    }

    final ForgetPayPwdActivity_ activity;
}
