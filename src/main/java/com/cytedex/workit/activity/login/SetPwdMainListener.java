/*
 * Click listener that calls SetPwdActivity_.goToMain for any tap, without looking at the view.
 */
package com.cytedex.workit.activity.login;

import android.view.View;

class SetPwdMainListener implements View.OnClickListener {
  final SetPwdActivity_ activity;

  SetPwdMainListener(SetPwdActivity_ activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.goToMain();
  }
}
