/*
 * Forwards a click to NewWorkSummaryActivity_.submitSummary, which checks the chosen range and
 * approvers before any server call.
 */
package com.cytedex.workit.activity.work;

import android.view.View;

class SubmitSummaryClickListener
  implements View.OnClickListener
{
  final NewWorkSummaryActivity_ activity;

  SubmitSummaryClickListener(NewWorkSummaryActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.submitSummary();
  }
}
