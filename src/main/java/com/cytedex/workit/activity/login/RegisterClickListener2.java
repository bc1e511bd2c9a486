/*
 * Forwards any click to nextStep, which validates the form before opening the next registration
 * screen.
 */
package com.cytedex.workit.activity.login;

import android.view.View;

class RegisterClickListener2 implements View.OnClickListener {
  final RegisterActivity_ activity;

  RegisterClickListener2(RegisterActivity_ activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.nextStep();
  }
}
