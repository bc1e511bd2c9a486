package com.cytedex.workit.activity.login;

class ListActivityTask
        extends org.androidannotations.api.BackgroundExecutor.Task {

    final ListActivity_ activity;
    final String argument;

    ListActivityTask(ListActivity_ activity, String id, long delay, String tag, String argument) {
        super(id, delay, tag);
        this.activity = activity;
        this.argument = argument;
    }

    @Override
    public void execute() {
        // Any Throwable, Errors included, goes to the default uncaught handler on the current
        // thread instead of leaving execute().
        try {
            ListActivity_.invokeSuperLoadPage(activity, argument);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

}
