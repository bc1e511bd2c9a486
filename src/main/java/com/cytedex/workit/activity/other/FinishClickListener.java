/*
 * Closes the photo picker activity when the attached view is clicked, by calling finish without
 * setting a result here.
 */
package com.cytedex.workit.activity.other;

import android.view.View;

class FinishClickListener
  implements View.OnClickListener
{
  final PhotoPickerActivity activity;
  
  FinishClickListener(PhotoPickerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
