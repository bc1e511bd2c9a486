/*
 * Despite the class name, a click passes the list supplied at construction to the activity's
 * showFolders.
 */
package com.cytedex.workit.activity.other;

import android.annotation.TargetApi;
import android.view.View;

import java.util.List;

class ImageDeleteClickListener
  implements View.OnClickListener
{
  final PhotoPickerActivity activity;
  final List selected;
  
  ImageDeleteClickListener(PhotoPickerActivity activity, List selected)
  {
    this.activity = activity;
    this.selected = selected;
  }
  
  @Override
  @TargetApi(19)
  public void onClick(View view)
  {
    activity.showFolders(selected);
  }
}
