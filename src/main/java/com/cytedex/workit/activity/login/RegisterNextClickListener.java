/*
 * Forwards clicks to RegisterNextActivity_.handleClick; the view id there picks between requesting
 * a code and registering.
 */
package com.cytedex.workit.activity.login;

import android.view.View;

class RegisterNextClickListener implements View.OnClickListener {
  final RegisterNextActivity_ activity;

  RegisterNextClickListener(RegisterNextActivity_ activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.handleClick(view);
  }
}
