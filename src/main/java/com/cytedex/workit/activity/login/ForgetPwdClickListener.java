/*
 * Forwards each click with its view to ForgetPwdActivity_.handleClick, whose switch on the view id
 * chooses the action.
 */
package com.cytedex.workit.activity.login;

import android.view.View;

class ForgetPwdClickListener implements View.OnClickListener {
  final ForgetPwdActivity_ activity;

  ForgetPwdClickListener(ForgetPwdActivity_ activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.handleClick(view);
  }
}
