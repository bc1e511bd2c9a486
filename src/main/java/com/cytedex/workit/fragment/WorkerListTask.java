/*
 * Background task that runs FriendsFragment's parent updateFriendList on the given workers through
 * superUpdateFriendList. A Throwable thrown there is passed to the default uncaught-exception
 * handler on the executor thread.
 */
package com.cytedex.workit.fragment;

import org.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;

class WorkerListTask extends BackgroundExecutor.Task {
    final FriendsFragment fragment;
    final ArrayList workers;

    WorkerListTask(FriendsFragment frag, String uiName, long delay, String name, ArrayList list) {
        super(uiName, delay, name);
        fragment = frag;
        workers = list;
    }

    @Override
    public void execute() {
        try {
            fragment.superUpdateFriendList(workers);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

    }
}
