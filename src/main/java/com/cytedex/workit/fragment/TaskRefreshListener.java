/*
 * Drives paging for the task list. Pull-to-refresh and load-more both call loadTasks with a time
 * cursor and the fragment's current catalog and state, after setting exactly one of loadingMore
 * and refreshing to true.
 */
package com.cytedex.workit.fragment;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cytedex.workit.model.TasksBean;
import com.cytedex.workit.utils.TimeUtil;

import java.util.List;

class TaskRefreshListener
    implements OnRefreshLoadMoreListener
{

    final TaskListFragment taskListFragment;

    TaskRefreshListener(TaskListFragment tasklistfragment)
    {
        taskListFragment = tasklistfragment;
    }

    // 加载更多：从最后一条的时间继续向前加载
    public void onLoadMore(@androidx.annotation.NonNull com.scwang.smartrefresh.layout.api.RefreshLayout layout)
    {
        taskListFragment.loadingMore = true;
        taskListFragment.refreshing = false;
        List list = taskListFragment.adapter.getData();
        if(list.size() > 0)
        {
            TasksBean tasksbean = (TasksBean)list.get(list.size() - 1);
            // The last row's timeTitle, parsed to milliseconds, becomes the cursor.
            taskListFragment.loadTasks(Long.valueOf(TimeUtil.parseDateCnMillis(tasksbean.getTimeTitle())), taskListFragment.catalog, taskListFragment.state);
        } else
        {
            // With no rows there is no cursor, so the load-more spinner is stopped without a
            // request.
            taskListFragment.refreshLayout.finishLoadMore();
        }
    }

    // 下拉刷新：从当前时间重新加载
    public void onRefresh(@androidx.annotation.NonNull com.scwang.smartrefresh.layout.api.RefreshLayout layout)
    {
        taskListFragment.loadingMore = false;
        taskListFragment.refreshing = true;
        taskListFragment.loadTasks(Long.valueOf(System.currentTimeMillis()), taskListFragment.catalog, taskListFragment.state);
    }
}
