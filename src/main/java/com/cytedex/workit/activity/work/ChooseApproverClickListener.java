/*
 * Forwards a click to NewWorkSummaryActivity_.chooseApprover, which opens approver selection under
 * request code 1.
 */
package com.cytedex.workit.activity.work;

import android.view.View;

class ChooseApproverClickListener
  implements View.OnClickListener
{
  final NewWorkSummaryActivity_ activity;

  ChooseApproverClickListener(NewWorkSummaryActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.chooseApprover();
  }
}
