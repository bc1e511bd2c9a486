/*
 * A BackgroundExecutor task that carries the parent id so the department lookup runs on the
 * executor under the given id, delay and serial.
 */
package com.cytedex.workit.activity.login;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs the base loadDepartments off the UI thread for DepartActivity_.
 */
class DepartTask extends BackgroundExecutor.Task {

    final DepartActivity_ activity;
    final Integer parentId;

    DepartTask(DepartActivity_ activity, String id, long delay, String serial, Integer parentId) {
        super(id, delay, serial);
        this.activity = activity;
        this.parentId = parentId;
    }

    @Override
    public void execute() {
        // Any throwable from the lookup is handed, with the current thread, to the default
        // uncaught-exception handler.
        try {
            DepartActivity_.invokeSuperLoadDepartments(activity, parentId);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
