/*
 * Click listener that forwards every click to openOrganization, which starts the approver picker
 * with request code 1.
 */
package com.cytedex.workit.activity.work;

class OrganizationClickListener implements android.view.View.OnClickListener {
  private final NewWorkActivity_ activity;

  OrganizationClickListener(final NewWorkActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final android.view.View view) {
    activity.openOrganization();
  }
}
