/*
 * Click listener that holds an AboutActivity_ and forwards every click to openPrivacyPolicy, which
 * opens the bundled privacy page.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class AboutPrivacyClickListener
        implements android.view.View.OnClickListener
{

    AboutPrivacyClickListener(AboutActivity_ aboutactivity_)
    {
        activity = aboutactivity_;
    }

    public void onClick(View view)
    {
        activity.openPrivacyPolicy();
    }

    final AboutActivity_ activity;
}
