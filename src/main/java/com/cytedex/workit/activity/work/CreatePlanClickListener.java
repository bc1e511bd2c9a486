package com.cytedex.workit.activity.work;

import android.content.DialogInterface;

import com.cytedex.workit.activity.plan.NewWorkPlanAddActivity_;

class CreatePlanClickListener
  implements DialogInterface.OnClickListener
{
  final WorkActivity owner;
  
  CreatePlanClickListener(WorkActivity paramWorkListActivity)
  {
    this.owner = paramWorkListActivity;
  }
  
  /**
   * Makes the same call as WorkActivity.openNewPlan, so the dialog button and that click
   * handler open the plan screen alike.
   */
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    NewWorkPlanAddActivity_.builder(this.owner).startForResult(1);
  }
}
