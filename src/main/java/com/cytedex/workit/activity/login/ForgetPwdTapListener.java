/*
 * Passes every tapped view on to ForgetPwdActivity_.handleClick; that method alone decides what
 * the tap does.
 */
package com.cytedex.workit.activity.login;

import android.view.View;

class ForgetPwdTapListener implements View.OnClickListener{
  final ForgetPwdActivity_ activity;

  ForgetPwdTapListener(ForgetPwdActivity_ activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.handleClick(view);
  }
}
