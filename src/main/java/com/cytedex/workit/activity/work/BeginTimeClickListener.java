/*
 * Click listener that forwards every click to the activity's pickStartTime, which opens the
 * start-date picker.
 */
package com.cytedex.workit.activity.work;

class BeginTimeClickListener implements android.view.View.OnClickListener {
  private final NewWorkActivity_ activity;

  BeginTimeClickListener(final NewWorkActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final android.view.View view) {
    activity.pickStartTime();
  }
}
