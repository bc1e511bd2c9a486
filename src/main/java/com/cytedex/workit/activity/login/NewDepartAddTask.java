/*
 * Background task that holds the submitted name and parent id and calls
 * NewDepartActivity_.addDepartment2 with them when the executor runs it; id, delay and serial go
 * to BackgroundExecutor.Task for scheduling.
 */
package com.cytedex.workit.activity.login;

import org.androidannotations.api.BackgroundExecutor;

class NewDepartAddTask
    extends BackgroundExecutor.Task
{

    final NewDepartActivity_ activity;
    final String name;
    final int parentId;

    NewDepartAddTask(NewDepartActivity_ activity, String id, long delay, String serial, String name, int parentId) {
        super(id, delay, serial);
        this.activity = activity;
        this.name = name;
        this.parentId = parentId;
    }

    @Override
    public void execute() {
        try {
            activity.addDepartment2(name, parentId);
        } catch (Throwable e) {
            // Any throwable is passed to the default uncaught-exception handler, as if it had
            // escaped the thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
