/*
 * Holds an activity and a BaseVo result; when run, it passes both to
 * ForgetPwdNextActivity_.invokeSuperOnModifyPasswordResult, so result handling can be queued as a
 * Runnable and executed later.
 */
package com.cytedex.workit.activity.login;

import com.cytedex.rest.domain.core.BaseVo;

class ForgetPwdResultRunnable implements Runnable {
    final ForgetPwdNextActivity_ activity;
    final BaseVo vo;

    ForgetPwdResultRunnable(ForgetPwdNextActivity_ activity, BaseVo vo) {
        this.activity = activity;
        this.vo = vo;
    }

    @Override
    public void run() {
        ForgetPwdNextActivity_.invokeSuperOnModifyPasswordResult(this.activity, this.vo);
    }
}
