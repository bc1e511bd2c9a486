package com.cytedex.workit.fragment;

import j.a.b.c_2;

import java.util.ArrayList;

/**
 * Queued by FriendsFragment.updateFriendList. It calls the superclass version, so the override
 * does not queue it again.
 */
class WorkerListTask extends c_2.a_2 {
    final FriendsFragment fragment;
    final ArrayList workers;

    WorkerListTask(FriendsFragment frag, String uiName, long delay, String name, ArrayList list) {
        super(uiName, delay, name);
        fragment = frag;
        workers = list;
    }

    @Override
    public void a() {
        try {
            fragment.superUpdateFriendList(workers);
        } catch (Throwable e) {
            // Any throwable goes to the default uncaught-exception handler instead of being lost.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

    }
}
