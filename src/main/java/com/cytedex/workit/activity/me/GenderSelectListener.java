/*
 * Turns the picked row index into the matching genderOptions string and sends it to the server as
 * the sex field through accessUpdateUserField.
 */
package com.cytedex.workit.activity.me;

import com.cytedex.workit.utils.StatusListener;

class GenderSelectListener
        implements StatusListener
{

    GenderSelectListener(InformationActivity informationactivity)
    {
        activity = informationactivity;
    }

    public void onStatus(int i, String s)
    {
        InformationActivity.accessUpdateUserField(activity, "sex", activity.genderOptions.get(i));
    }

    final InformationActivity activity;
}
