/*
 * Countdown that drives the get-code button: it is disabled on start, relabelled with the whole
 * seconds left on each tick, and restored and enabled on finish.
 */
package com.cytedex.workit.activity.login;

import com.cytedex.workit.utils.CountDownTimer;

class SendCodeTimer
        extends CountDownTimer {

    final LoginActivity activity;

    SendCodeTimer(LoginActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.getCodeButton.setText("点击发送");
        activity.getCodeButton.setEnabled(true);
    }

    @Override
    protected void onStart(long millisUntilFinished) {
        super.onStart(millisUntilFinished);
        activity.getCodeButton.setEnabled(false);
    }

    @Override
    protected void onTick(long millisUntilFinished) {
        super.onTick(millisUntilFinished);
        // Integer division drops the remainder, so 45,300 ms left shows 45 and 999 ms shows 0.
        long seconds = millisUntilFinished / 1000L;
        activity.getCodeButton.setText(seconds + "S后重新发送");
    }

}
