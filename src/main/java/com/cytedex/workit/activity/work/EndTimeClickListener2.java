/*
 * Forwards a click to NewWorkSummaryActivity_.chooseEndTime, which opens the date picker for the
 * end-time view.
 */
package com.cytedex.workit.activity.work;

import android.view.View;

class EndTimeClickListener2
  implements View.OnClickListener
{
  final NewWorkSummaryActivity_ activity;

  EndTimeClickListener2(NewWorkSummaryActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.chooseEndTime();
  }
}
