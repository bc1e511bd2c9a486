/*
 * Click listener that forwards each click to hasPermissions on its InformationActivity_, which
 * there only calls loadCompanies to fetch departments for the picker.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class InfoCompanyClickListener
        implements android.view.View.OnClickListener
{

    InfoCompanyClickListener(InformationActivity_ informationactivity_)
    {
        activity = informationactivity_;
    }

    public void onClick(View view)
    {
        activity.hasPermissions();
    }

    final InformationActivity_ activity;
}
