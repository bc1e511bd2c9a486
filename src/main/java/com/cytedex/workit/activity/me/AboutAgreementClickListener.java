/*
 * Click listener that holds an AboutActivity_ and forwards every click to openUserAgreement, which
 * opens the bundled user-agreement page.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class AboutAgreementClickListener
        implements android.view.View.OnClickListener
{

    AboutAgreementClickListener(AboutActivity_ aboutactivity_)
    {
        activity = aboutactivity_;
    }

    public void onClick(View view)
    {
        activity.openUserAgreement();
    }

    final AboutActivity_ activity;
}
