/*
 * Background task that runs FriendsFragment's parent loadFriends with the given value through
 * superLoadFriends, so the override is not re-entered. Any Throwable goes to the default
 * uncaught-exception handler.
 */
package com.cytedex.workit.fragment;

import org.androidannotations.api.BackgroundExecutor;

class IntegerTask extends BackgroundExecutor.Task {
    final FriendsFragment fragment;
    final Integer value;

    IntegerTask(FriendsFragment frag, String uiName, long delay, String name, Integer v) {
        super(uiName, delay, name);
        fragment = frag;
        value = v;
    }

    @Override
    public void execute() {
        try {
            fragment.superLoadFriends(value);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

    }
}
