package com.cytedex.workit.activity.login;

import com.cytedex.workit.utils.CountDownTimer;

/**
 * Drives RegisterNextActivity's get-code button: disabled while counting down, idle text when
 * done.
 */
class ResendCountDownTimer extends CountDownTimer {
  final RegisterNextActivity activity;

  ResendCountDownTimer(RegisterNextActivity activity, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  @Override protected void onStart(long millisInFuture) {
    super.onStart(millisInFuture);
    activity.getCodeButton.setEnabled(false);
  }

  @Override protected void onTick(long millisUntilFinished) {
    super.onTick(millisUntilFinished);
    activity.getCodeButton.setText(millisUntilFinished / 1000L + "S后重新发送");
  }

  @Override public void onFinish() {
    super.onFinish();
    activity.getCodeButton.setText("获取验证码");
    activity.getCodeButton.setEnabled(true);
  }
}
