/*
 * Click listener that forwards each click to pickAvatar on its InformationActivity_, which opens
 * the gallery for one compressed image.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class InfoAvatarClickListener
        implements android.view.View.OnClickListener
{

    InfoAvatarClickListener(InformationActivity_ informationactivity_)
    {
        activity = informationactivity_;
    }

    public void onClick(View view)
    {
        activity.pickAvatar();
    }

    final InformationActivity_ activity;
}
