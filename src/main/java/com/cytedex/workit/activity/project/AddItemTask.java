/*
 * Background task that runs AddProjectTaskActivity_.callSuperAddItem2 for one item. Any Throwable
 * it raises goes to the default uncaught-exception handler instead of escaping execute.
 */
package com.cytedex.workit.activity.project;

import com.cytedex.rest.domain.vo.ProjectItemVo;

class AddItemTask
    extends org.androidannotations.api.BackgroundExecutor.Task
{

    final AddProjectTaskActivity_ activity;
    final ProjectItemVo item;

    /**
     * flag, delay and taskFlag_ are passed to BackgroundExecutor.Task unchanged.
     */
    AddItemTask(AddProjectTaskActivity_ activity, String flag, long delay, String taskFlag_, ProjectItemVo item) {
        super(flag, delay, taskFlag_);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void execute() {
        try {
            AddProjectTaskActivity_.callSuperAddItem2(activity, item);
        } catch(Throwable throwable_) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable_);
        }
    }

}
