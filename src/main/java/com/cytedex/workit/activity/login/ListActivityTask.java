package com.cytedex.workit.activity.login;

class ListActivityTask
        extends j.a.b.c_2.a_2 {

    final ListActivity_ activity;
    final String argument;

    ListActivityTask(ListActivity_ activity, String id, long delay, String tag, String argument) {
        super(id, delay, tag);
        this.activity = activity;
        this.argument = argument;
    }

    @Override
    public void a() {
        // Any Throwable, Errors included, goes to the default uncaught handler on the current
        // thread instead of leaving a().
        try {
            ListActivity_.invokeSuperLoadPage(activity, argument);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

}
