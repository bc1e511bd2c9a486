/*
 * Click listener that forwards every click to submit, which validates the form and starts the plan
 * flow.
 */
package com.cytedex.workit.activity.work;

class SubmitClickListener2 implements android.view.View.OnClickListener {
  private final NewWorkActivity_ activity;

  SubmitClickListener2(final NewWorkActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final android.view.View view) {
    activity.submit();
  }
}
