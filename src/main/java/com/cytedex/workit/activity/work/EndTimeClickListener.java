/*
 * Click listener that forwards every click to the activity's pickEndTime, which opens the end-date
 * picker.
 */
package com.cytedex.workit.activity.work;

class EndTimeClickListener implements android.view.View.OnClickListener {
  private final NewWorkActivity_ activity;

  EndTimeClickListener(final NewWorkActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final android.view.View view) {
    activity.pickEndTime();
  }
}
