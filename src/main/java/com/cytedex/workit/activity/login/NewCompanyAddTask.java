/*
 * Background task that holds the name and type captured at submit time and calls
 * NewCompanyActivity_.addCompany with them when the executor runs it; id, delay and serial go to
 * BackgroundExecutor.Task for scheduling.
 */
package com.cytedex.workit.activity.login;

import org.androidannotations.api.BackgroundExecutor;

class NewCompanyAddTask
    extends BackgroundExecutor.Task
{

    final NewCompanyActivity_ activity;
    final String name;
    final int type;

    NewCompanyAddTask(NewCompanyActivity_ activity, String id, long delay, String serial, String name, int type) {
        super(id, delay, serial);
        this.activity = activity;
        this.name = name;
        this.type = type;
    }

    @Override
    public void execute() {
        try {
            activity.addCompany(name, type);
        } catch (Throwable e) {
            // Any throwable is passed to the default uncaught-exception handler, as if it had
            // escaped the thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
