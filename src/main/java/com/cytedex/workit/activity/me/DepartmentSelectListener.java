/*
 * Adapts the picker's StatusListener callback to InformationActivity.updateDepartment, passing the
 * chosen row index and ignoring the text argument.
 */
package com.cytedex.workit.activity.me;

import com.cytedex.workit.utils.StatusListener;

class DepartmentSelectListener
        implements StatusListener
{

    DepartmentSelectListener(InformationActivity informationactivity)
    {
        activity = informationactivity;
    }

    public void onStatus(int i, String s)
    {
        activity.updateDepartment(i);
    }

    final InformationActivity activity;
}
