/*
 * Click listener that forwards each click to onEditClick on its InformationActivity_, which opens
 * the ID-number editor only when no number is stored.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class InfoIdClickListener
        implements android.view.View.OnClickListener
{

    InfoIdClickListener(InformationActivity_ informationactivity_)
    {
        activity = informationactivity_;
    }

    public void onClick(View view)
    {
        activity.onEditClick();
    }

    final InformationActivity_ activity;
}
