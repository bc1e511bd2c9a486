/*
 * Negative-button handler for the create-plan dialog; its click does nothing, so the dialog simply
 * closes.
 */
package com.cytedex.workit.activity.work;

import android.content.DialogInterface;

class CancelClickListener
  implements DialogInterface.OnClickListener
{
  final WorkActivity owner;
  
  CancelClickListener(WorkActivity paramWorkListActivity)
  {
    this.owner = paramWorkListActivity;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt) {}
}
