/*
 * Runnable that passes its activity and payload, both fixed at construction, to
 * ListActivity_.invokeSuperOnPageLoaded when run.
 */
package com.cytedex.workit.activity.login;

class ListResultRunnable
        implements Runnable {

    final ListActivity_ activity;
    final Object payload;

    ListResultRunnable(ListActivity_ activity, Object payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void run() {
        ListActivity_.invokeSuperOnPageLoaded(activity, payload);
    }

}
