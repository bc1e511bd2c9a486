package com.cytedex.workit.fragment;

import com.flyco.tablayout.a.b_2;

class TabSelectListener implements b_2 {

    final TaskListFragment taskListFragment;

    TabSelectListener(TaskListFragment taskListFragment) {
        this.taskListFragment = taskListFragment;
    }

    public void a(int i) {
    }

    /**
     * Only this callback acts. It passes the tab index unchanged to switchTab.
     */
    public void b(int i) {
        taskListFragment.switchTab(i);
    }
}
