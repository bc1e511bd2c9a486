/*
 * Click listener that forwards every click to onReportTypeClick, which drops down the weekly/daily
 * type popup.
 */
package com.cytedex.workit.activity.work;

class SpinnerClickListener implements android.view.View.OnClickListener {
  private final NewWorkActivity_ activity;

  SpinnerClickListener(final NewWorkActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final android.view.View view) {
    activity.onReportTypeClick();
  }
}
