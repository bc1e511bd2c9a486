/*
 * Forwards any click to backToLogin, which opens the login screen and finishes the registration
 * screen.
 */
package com.cytedex.workit.activity.login;

import android.view.View;

class RegisterClickListener3 implements View.OnClickListener {
  final RegisterActivity_ activity;

  RegisterClickListener3(RegisterActivity_ activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.backToLogin();
  }
}
