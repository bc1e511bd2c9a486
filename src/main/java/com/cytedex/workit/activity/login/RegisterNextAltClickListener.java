/*
 * Click listener that sends each tapped view to RegisterNextActivity_.handleClick, which validates
 * the phone before acting on the id.
 */
package com.cytedex.workit.activity.login;

import android.view.View;

class RegisterNextAltClickListener implements View.OnClickListener {
  final RegisterNextActivity_ activity;

  RegisterNextAltClickListener(RegisterNextActivity_ activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.handleClick(view);
  }
}
