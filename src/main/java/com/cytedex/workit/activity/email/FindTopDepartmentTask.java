/*
 * Background task that holds an organization-level id and, when the executor runs it, passes that
 * id to superLoadTopDepartment on its ApplyEmailActivity_, on the executor's thread.
 */
package com.cytedex.workit.activity.email;

import org.androidannotations.api.BackgroundExecutor;

class FindTopDepartmentTask
    extends BackgroundExecutor.Task
{

    final ApplyEmailActivity_ activity;
    final Integer departmentId;

    FindTopDepartmentTask(ApplyEmailActivity_ context, String serial, long what, String executor, Integer departmentId) {
        super(serial, what, executor);
        activity = context;
        this.departmentId = departmentId;
    }

    @Override
    public void execute() {
        try {
            activity.superLoadTopDepartment(departmentId);
        } catch (Throwable exception) {
            // Any failure is sent to the default uncaught-exception handler, so a failed lookup is
            // reported like a crash on this thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
        }
    }
}
