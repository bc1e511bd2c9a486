/*
 * Click listener that forwards each click to pickSex on its InformationActivity_, which shows the
 * two-option picker.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class InfoSexClickListener
        implements android.view.View.OnClickListener
{

    InfoSexClickListener(InformationActivity_ informationactivity_)
    {
        activity = informationactivity_;
    }

    public void onClick(View view)
    {
        activity.pickSex();
    }

    final InformationActivity_ activity;
}
