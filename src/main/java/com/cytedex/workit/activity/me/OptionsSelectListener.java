/*
 * Bridges the picker library's selection callback to a StatusListener. Only the first-column index
 * is passed on, with an empty string, and the other indices and the view are dropped.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

import com.cytedex.workit.utils.StatusListener;

class OptionsSelectListener
        implements com.bigkoo.pickerview.listener.OnOptionsSelectListener
{

    OptionsSelectListener(InformationActivity informationactivity, StatusListener statuslistener)
    {
        activity = informationactivity;
        listener = statuslistener;
    }

    public void onOptionsSelect(int i, int j, int k, View view)
    {
        listener.onStatus(i, "");
    }

    final InformationActivity activity;
    final StatusListener listener;
}
