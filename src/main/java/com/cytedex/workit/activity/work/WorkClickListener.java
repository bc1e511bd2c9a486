/*
 * Click handler that forwards each click on its view to openNewPlan on the stored WorkActivity_.
 */
package com.cytedex.workit.activity.work;

import android.view.View;

class WorkClickListener
  implements View.OnClickListener
{
  final WorkActivity_ activity;
  
  WorkClickListener(WorkActivity_ paramWorkActivity_)
  {
    this.activity = paramWorkActivity_;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.openNewPlan();
  }
}
