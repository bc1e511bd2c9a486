/*
 * Carries one login result to the main thread and hands it to the base handler through
 * superOnLoginResult, skipping the overriding onLoginResult.
 */
package com.cytedex.workit.activity.login;

import com.cytedex.workit.model.WorkLoginVo;

class LoginPwResultRunnable
    implements Runnable
{

    final LoginActivityPw_ activity;
    final WorkLoginVo vo;

    LoginPwResultRunnable(LoginActivityPw_ activity, WorkLoginVo vo) {
        this.activity = activity;
        this.vo = vo;
    }

    @Override
    public void run() {
        activity.superOnLoginResult(vo);
    }

}
