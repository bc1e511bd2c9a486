/*
 * Click listener that forwards each click to hasPermissions on its AboutActivity_, which either
 * requests CALL_PHONE or places the call.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class AboutCallClickListener
        implements android.view.View.OnClickListener
{

    AboutCallClickListener(AboutActivity_ aboutactivity_)
    {
        activity = aboutactivity_;
    }

    public void onClick(View view)
    {
        activity.hasPermissions();
    }

    final AboutActivity_ activity;
}
