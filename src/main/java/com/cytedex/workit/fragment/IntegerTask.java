package com.cytedex.workit.fragment;

import j.a.b.c_2;

/**
 * Queued by FriendsFragment.loadFriends. It calls the superclass version, so the override does not
 * queue it again.
 */
class IntegerTask extends c_2.a_2 {
    final FriendsFragment fragment;
    final Integer value;

    IntegerTask(FriendsFragment frag, String uiName, long delay, String name, Integer v) {
        super(uiName, delay, name);
        fragment = frag;
        value = v;
    }

    @Override
    public void a() {
        try {
            fragment.superLoadFriends(value);
        } catch (Throwable e) {
            // Any throwable goes to the default uncaught-exception handler instead of being lost.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

    }
}
