/*
 * Ties a CountDownTimer to a TextView used as a get-code button, with every hook calling the base
 * method first.
 */
package com.cytedex.workit.activity.login;

import android.widget.TextView;

import com.cytedex.workit.utils.CountDownTimer;

/**
 * Drives a get-code button: disabled while counting down, idle text when done.
 */
class CodeCountDownTimer extends CountDownTimer {
  final TextView button;

  CodeCountDownTimer(TextView button, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.button = button;
  }

  @Override protected void onStart(long millisInFuture) {
    super.onStart(millisInFuture);
    // Disabling the button at start stops a second code request while the countdown runs.
    button.setEnabled(false);
  }

  @Override protected void onTick(long millisUntilFinished) {
    super.onTick(millisUntilFinished);
    // Shows whole seconds left, rounded down: 59500 ms shows 59S后重新发送.
    button.setText(millisUntilFinished / 1000L + "S后重新发送");
  }

  @Override public void onFinish() {
    super.onFinish();
    button.setText("获取验证码");
    button.setEnabled(true);
  }
}
