/*
 * Drives WelcomeActivity's get-code button during a resend countdown: the button is disabled when
 * the timer starts, relabelled on each tick with the seconds left, and restored to its original
 * label and enabled state when the timer finishes.
 */
package com.cytedex.workit.activity.login;

import com.cytedex.workit.utils.CountDownTimer;

class SmsCountDownTimer extends CountDownTimer {
    final WelcomeActivity loginActivity;

    SmsCountDownTimer(WelcomeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        loginActivity = activity;
    }

    @Override
    protected void onStart( long millisInFuture) {
        super.onStart(millisInFuture);
        loginActivity.getCodeButton.setEnabled(false);
    }

    @Override
    protected void onTick(long millisUntilFinished) {
        super.onTick(millisUntilFinished);
        // Integer division truncates, so 59500 ms left shows 59 and 999 ms shows 0.
        long second = millisUntilFinished / 1000;
        loginActivity.getCodeButton.setText(second + "S后重新发送");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        loginActivity.getCodeButton.setText("获取验证码");
        loginActivity.getCodeButton.setEnabled(true);
    }
}
