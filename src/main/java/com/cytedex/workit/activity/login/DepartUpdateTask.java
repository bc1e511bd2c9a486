/*
 * A BackgroundExecutor task that carries the chosen department's id and name so the update call
 * runs on the executor under the id, delay and serial given to the constructor.
 */
package com.cytedex.workit.activity.login;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs the base updateDepartment2 off the UI thread for DepartActivity_.
 */
class DepartUpdateTask extends BackgroundExecutor.Task {

    final DepartActivity_ activity;
    final Integer departId;
    final String name;

    DepartUpdateTask(DepartActivity_ activity, String id, long delay, String serial, Integer departId, String name) {
        super(id, delay, serial);
        this.activity = activity;
        this.departId = departId;
        this.name = name;
    }

    @Override
    public void execute() {
        // A throwable from the update goes to the default uncaught-exception handler.
        try {
            DepartActivity_.invokeSuperUpdateDepartment2(activity, departId, name);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
