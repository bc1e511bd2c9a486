/*
 * Click listener that forwards any tap on its view to RegisterNextActivity_'s openAgreement,
 * ignoring which view was tapped.
 */
package com.cytedex.workit.activity.login;

import android.view.View;

class AgreementClickListener implements View.OnClickListener {
  final RegisterNextActivity_ activity;

  AgreementClickListener(RegisterNextActivity_ activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.openAgreement();
  }
}
