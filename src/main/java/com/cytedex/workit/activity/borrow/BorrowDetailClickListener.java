/*
 * Sends a click on the detail screen's submit view to the activity's hasPermissions, which decides
 * what happens next.
 */
package com.cytedex.workit.activity.borrow;

import android.view.View;

class BorrowDetailClickListener implements View.OnClickListener {
  private final BorrowDetailActivity_ activity;

  BorrowDetailClickListener(BorrowDetailActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.hasPermissions();
  }
}
