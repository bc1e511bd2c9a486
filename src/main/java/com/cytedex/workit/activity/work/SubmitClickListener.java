/*
 * Click handler that forwards every click on its view to submitSummary on the
 * NewWorkSummaryDetailsActivity_ it was built with.
 */
package com.cytedex.workit.activity.work;

import android.view.View;

class SubmitClickListener
  implements View.OnClickListener
{
  final NewWorkSummaryDetailsActivity_ activity;
  
  SubmitClickListener(NewWorkSummaryDetailsActivity_ paramNewWorkSummaryDetailsActivity_)
  {
    this.activity = paramNewWorkSummaryDetailsActivity_;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.submitSummary();
  }
}
