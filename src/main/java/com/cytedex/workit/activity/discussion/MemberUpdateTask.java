/*
 * Background job that writes a friend list into the local WorkerDao cache by calling cacheFriends
 * through MailActivity_. Any Throwable from that call goes to the default uncaught exception
 * handler on the running thread.
 */
package com.cytedex.workit.activity.discussion;

import org.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;

/**
 * Background task holding a raw member list for MailActivity_.accessSuperCacheFriends.
 */
class MemberUpdateTask extends BackgroundExecutor.Task {

    final MailActivity_ activity;

    /**
     * Untyped list; cacheFriends reads its items as WorkerFriendSearchVo.
     */
    final ArrayList memberList;

    MemberUpdateTask(MailActivity_ activity, String name, long delay, String serial, ArrayList memberList) {
        super(name, delay, serial);
        this.activity = activity;
        this.memberList = memberList;
    }

    @Override
    public void execute() {
        try {
            MailActivity_.accessSuperCacheFriends(activity, memberList);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
