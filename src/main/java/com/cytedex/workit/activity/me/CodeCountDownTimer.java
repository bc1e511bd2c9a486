/*
 * Drives the get-code button of ForgetPayPwdActivity through the resend wait: onStart disables it,
 * each onTick shows the remaining whole seconds, and onFinish restores the request label and
 * enables it again.
 */
package com.cytedex.workit.activity.me;

import com.cytedex.workit.utils.CountDownTimer;

class CodeCountDownTimer extends CountDownTimer {
    final ForgetPayPwdActivity activity;

    CodeCountDownTimer(ForgetPayPwdActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.activity.getCodeButton.setText("获取验证码");
        this.activity.getCodeButton.setEnabled(true);
    }

    @Override
    protected void onStart(long time) {
        super.onStart(time);
        this.activity.getCodeButton.setEnabled(false);
    }

    @Override
    protected void onTick(long time) {
        super.onTick(time);
        // The tick value is treated as milliseconds, and integer division truncates, so 59500
        // shows as 59.
        time /= 1000L;
        this.activity.getCodeButton.setText(time + "S后重新发送");
    }
}
