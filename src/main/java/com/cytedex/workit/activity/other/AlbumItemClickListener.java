/*
 * Handles a tap in the PhotoPickerActivity grid: the camera cell opens the camera, and any other
 * cell passes the adapter's item at that position to selectPhoto.
 */
package com.cytedex.workit.activity.other;

import android.view.View;
import android.widget.AdapterView;

class AlbumItemClickListener
  implements AdapterView.OnItemClickListener
{
  final PhotoPickerActivity activity;
  
  AlbumItemClickListener(PhotoPickerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // with the camera shown, the first cell opens it
    if ((activity.photoAdapter.isShowCamera()) && (position == 0))
    {
      activity.openCamera();
      // Returning here stops the camera cell from also being handled as a photo selection.
      return;
    }
    activity.selectPhoto(activity.photoAdapter.getItem(position));
  }
}
