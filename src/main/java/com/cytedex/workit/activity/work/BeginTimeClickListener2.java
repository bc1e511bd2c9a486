/*
 * Forwards a click to NewWorkSummaryActivity_.chooseBeginTime, which opens the date picker for the
 * begin-time view.
 */
package com.cytedex.workit.activity.work;

import android.view.View;

class BeginTimeClickListener2
  implements View.OnClickListener
{
  final NewWorkSummaryActivity_ activity;

  BeginTimeClickListener2(NewWorkSummaryActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.chooseBeginTime();
  }
}
