/*
 * Click listener that forwards each click to checkUpgrade on its AboutActivity_, which runs the
 * Bugly Beta upgrade check.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class AboutUpgradeClickListener
        implements android.view.View.OnClickListener
{

    AboutUpgradeClickListener(AboutActivity_ aboutactivity_)
    {
        activity = aboutactivity_;
    }

    public void onClick(View view)
    {
        activity.checkUpgrade();
    }

    final AboutActivity_ activity;
}
