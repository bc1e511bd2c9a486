/*
 * Forwards any click on its view to pickOrganization of the RegisterActivity_ given at
 * construction.
 */
package com.cytedex.workit.activity.login;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {
  final RegisterActivity_ activity;

  RegisterClickListener(RegisterActivity_ activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.pickOrganization();
  }
}
