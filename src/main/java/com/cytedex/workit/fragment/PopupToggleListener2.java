/*
 * Toggles the task list fragment's popup. With no popup yet, or a hidden one, a tap calls
 * showPopup with the tapped view; while the popup is showing it calls callAnimateFab with false.
 */
package com.cytedex.workit.fragment;

import android.view.View;
import android.widget.PopupWindow;

class PopupToggleListener2
    implements android.view.View.OnClickListener
{

    final TaskListFragment taskListFragment;

    PopupToggleListener2(TaskListFragment tasklistfragment)
    {
        taskListFragment = tasklistfragment;
    }

    public void onClick(View view)
    {
        PopupWindow popupWindow = taskListFragment.popupWindow;
        if(popupWindow == null)
        {
            taskListFragment.showPopup(view);
        } else
        if(popupWindow.isShowing())
        {
            TaskListFragment.callAnimateFab(taskListFragment, false);
        } else
        {
            taskListFragment.showPopup(view);
        }
    }
}
