package com.cytedex.workit.fragment;

import com.flyco.tablayout.listener.OnTabSelectListener;

class TabSelectListener implements OnTabSelectListener {

    final TaskListFragment taskListFragment;

    TabSelectListener(TaskListFragment taskListFragment) {
        this.taskListFragment = taskListFragment;
    }

    public void onTabReselect(int i) {
    }

    /**
     * Only this callback acts. It passes the tab index unchanged to switchState.
     */
    public void onTabSelect(int i) {
        TaskListFragment.callSwitchState(taskListFragment, i);
    }
}
