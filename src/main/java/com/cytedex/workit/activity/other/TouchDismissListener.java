/*
 * Closes the folder panel on touch. While folderVisible is set, it toggles the folder animation
 * and consumes the event; otherwise it returns false so the touch is handled normally.
 */
package com.cytedex.workit.activity.other;

import android.view.MotionEvent;
import android.view.View;

class TouchDismissListener
  implements View.OnTouchListener
{
  final PhotoPickerActivity activity;
  
  TouchDismissListener(PhotoPickerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    if (this.activity.folderVisible)
    {
      this.activity.toggleFolderAnimation();
      return true;
    }
    return false;
  }
}
