/*
 * Click listener whose every tap runs SetPwdActivity_.submitPassword, the checked path to changing
 * the password.
 */
package com.cytedex.workit.activity.login;

import android.view.View;

class SetPwdSubmitListener implements View.OnClickListener{
  final SetPwdActivity_ activity;

  SetPwdSubmitListener(SetPwdActivity_ activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.submitPassword();
  }
}
