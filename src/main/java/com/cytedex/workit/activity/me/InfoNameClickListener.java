/*
 * Click listener that forwards each click to editName on its InformationActivity_, which opens the
 * edit screen with result code 1.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class InfoNameClickListener
        implements android.view.View.OnClickListener
{

    InfoNameClickListener(InformationActivity_ informationactivity_)
    {
        activity = informationactivity_;
    }

    public void onClick(View view)
    {
        activity.editName();
    }

    final InformationActivity_ activity;
}
