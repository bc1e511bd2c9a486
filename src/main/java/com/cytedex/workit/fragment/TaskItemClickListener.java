/*
 * Opens the detail screen that matches a tapped task's catalog code, passing the task's oid and id
 * plus "TaskFragment" as the origin. Catalogs 1 and 1000 open leave details, 2 plan, 3 project, 4
 * FrozenDetails and 5 work summary; 1001 to 1003 open GoOut, OverTime and Evection details. Any
 * other code does nothing.
 */
package com.cytedex.workit.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cytedex.workit.activity.billapply.EvectionDetailActivity_;
import com.cytedex.workit.activity.billapply.GoOutDetailActivity_;
import com.cytedex.workit.activity.billapply.LeaveDetailActivity_;
import com.cytedex.workit.activity.billapply.OverTimeDetailActivity_;
import com.cytedex.workit.activity.email.FrozenDetailsActivity_;
import com.cytedex.workit.activity.function.leave.LeaveDateilsActivity_;
import com.cytedex.workit.activity.plan.PlanDetailActivity_;
import com.cytedex.workit.activity.project.ProjectDetailsActivity_;
import com.cytedex.workit.activity.work.WorkSummaryDetailsActivity_;
import com.cytedex.workit.model.TasksBean;

class TaskItemClickListener
    implements OnItemClickListener
{

    final TaskListFragment taskListFragment;

    TaskItemClickListener(TaskListFragment tasklistfragment)
    {
        taskListFragment = tasklistfragment;
    }

    public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int i)
    {
        // Position i indexes the adapter's data directly, and the item is cast to TasksBean.
        TasksBean tasksbean = (TasksBean)adapter.getData().get(i);
        int catalog = tasksbean.getCatalog();
        long oid = tasksbean.getOid();
        long id = tasksbean.getId();
        // Leave details get only the oid, plus the fragment's state as tag.
        if(catalog == 1 || catalog == 1000)
            LeaveDateilsActivity_.createBuilder(taskListFragment.getContext()).oId(Long.valueOf(oid)).from("TaskFragment").tag(taskListFragment.state).start();
        else
        if(catalog == 2)
            PlanDetailActivity_.builder(taskListFragment.getContext()).withId((int)oid).withFrom("TaskFragment").withTag(taskListFragment.state).start();
        else
        if(catalog == 3)
        {
            int style = tasksbean.getStyle();
            // Project details are the only target that also receives the task's style.
            ProjectDetailsActivity_.newBuilder(taskListFragment.getContext()).setOId(Long.valueOf(oid)).setId(Long.valueOf(id)).setStyle(style).setFrom("TaskFragment").start();
        } else
        if(catalog == 5)
            WorkSummaryDetailsActivity_.builder(taskListFragment.getContext()).setOId(Long.valueOf(oid)).setId(taskListFragment.state).setFrom("TaskFragment").start();
        else
        if(catalog == 4)
            FrozenDetailsActivity_.intentBuilder(taskListFragment.getContext()).withOId(Long.valueOf(oid)).withId(Long.valueOf(id)).withFrom("TaskFragment").start();
        else
        if(catalog == 1000)
            LeaveDetailActivity_.intentBuilder(taskListFragment.getContext()).setBid(Long.valueOf(oid)).setTaskId(Long.valueOf(id)).setFrom("TaskFragment").start();
        else
        if(catalog == 1001)
            GoOutDetailActivity_.intentFor(taskListFragment.getContext()).setBid(Long.valueOf(oid)).setTaskId(Long.valueOf(id)).setFrom("TaskFragment").start();
        else
        if(catalog == 1002)
            OverTimeDetailActivity_.intentBuilder(taskListFragment.getContext()).setBid(Long.valueOf(oid)).setTaskId(Long.valueOf(id)).setFrom("TaskFragment").start();
        else
        if(catalog == 1003)
            EvectionDetailActivity_.intentFor(taskListFragment.getContext()).setBid(Long.valueOf(oid)).setTaskId(Long.valueOf(id)).setFrom("TaskFragment").start();
    }
}
