package com.cytedex.workit.fragment;

import com.flyco.tablayout.listener.OnTabSelectListener;

class TabSelectListener implements OnTabSelectListener {

    final TaskListFragment taskListFragment;

    TabSelectListener(TaskListFragment taskListFragment) {
        this.taskListFragment = taskListFragment;
    }

    public void onTabSelect(int i) {
    }

    /**
     * Only this callback acts. It passes the tab index unchanged to switchTab.
     */
    public void onTabReselect(int i) {
        taskListFragment.switchTab(i);
    }
}
