package com.cytedex.workit.activity.login;

import com.cytedex.workit.utils.CountDownTimer;

/**
 * Drives RegisterActivity's get-code button: disabled while counting down, idle text when done.
 */
class RegisterCodeTimer extends CountDownTimer {
  final RegisterActivity activity;

  RegisterCodeTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  @Override protected void onStart(long millisInFuture) {
    super.onStart(millisInFuture);
    activity.getCodeView.setEnabled(false);
  }

  @Override protected void onTick(long millisUntilFinished) {
    super.onTick(millisUntilFinished);
    activity.getCodeView.setText(millisUntilFinished / 1000L + "S后重新发送");
  }

  @Override public void onFinish() {
    super.onFinish();
    activity.getCodeView.setText("获取验证码");
    activity.getCodeView.setEnabled(true);
  }
}
