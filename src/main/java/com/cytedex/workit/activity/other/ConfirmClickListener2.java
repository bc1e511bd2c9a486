/*
 * Confirms the photo choice. It appends the adapter's selected images to the activity's
 * selectedPaths before calling returnResult, so the paths are in place when the result is built.
 */
package com.cytedex.workit.activity.other;

import android.view.View;

class ConfirmClickListener2
  implements View.OnClickListener
{
  final PhotoPickerActivity activity;
  
  ConfirmClickListener2(PhotoPickerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.selectedPaths.addAll(activity.photoAdapter.getSelectedImages());
    activity.returnResult();
  }
}
