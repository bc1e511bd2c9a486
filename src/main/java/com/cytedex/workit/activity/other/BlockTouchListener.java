/*
 * Consumes every touch on the view it is attached to by always returning true, so events are never
 * reported as unhandled.
 */
package com.cytedex.workit.activity.other;

import android.view.MotionEvent;
import android.view.View;

class BlockTouchListener
  implements View.OnTouchListener
{
  final PhotoPickerActivity activity;
  
  BlockTouchListener(PhotoPickerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    return true;
  }
}
