/*
 * Switches the photo picker to the tapped album. It marks only that album as selected in the
 * shared album list and refills the activity's photo list with that album's photos. It then resets
 * the grid adapter and updates the count and folder-name labels. Last, it closes the folder panel
 * through toggleFolderAnimation.
 */
package com.cytedex.workit.activity.other;

import android.view.View;
import android.widget.AdapterView;

import com.cytedex.workit.R;
import com.cytedex.workit.view.photopicker.adapter.AlbumListAdapter;
import com.cytedex.workit.view.photopicker.bean.AlbumItem;
import com.cytedex.workit.view.photopicker.utils.StringFormatter;

import java.util.Iterator;
import java.util.List;

class AlbumSelectListener
  implements AdapterView.OnItemClickListener
{
  final PhotoPickerActivity activity;
  final List albums;
  final AlbumListAdapter adapter;
  
  AlbumSelectListener(PhotoPickerActivity activity, List albums, AlbumListAdapter adapter)
  {
    this.activity = activity;
    this.albums = albums;
    this.adapter = adapter;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Every album's flag is cleared first, so exactly one album is selected afterwards.
    Iterator iterator = albums.iterator();
    while (iterator.hasNext())
    {
      AlbumItem album = (AlbumItem)iterator.next();
      album.setSelected(false);
    }
    AlbumItem album = (AlbumItem)albums.get(position);
    album.setSelected(true);
    adapter.notifyDataSetChanged();
    
    // The activity's existing list is cleared and refilled in place instead of being replaced by a
    // new list object.
    activity.photos.clear();
    activity.photos.addAll(album.getPhotoList());
    // The camera cell is offered only for the album named 所有图片, and then only if the activity's
    // showCamera flag allows it. Every other album hides the camera cell.
    if ("所有图片".equals(album.getName()))
    {
      activity.photoAdapter.setShowCamera(activity.showCamera);
    }
    else
    {
      activity.photoAdapter.setShowCamera(false);
    }
    activity.photoGrid.setAdapter(activity.photoAdapter);
    // The count is read after the refill, so it is the new album's photo total.
    activity.photoCountView.setText(StringFormatter.format(activity.getApplicationContext(), R.string.photos_num, new Object[] { Integer.valueOf(activity.photos.size()) }));
    activity.folderNameView.setText(album.getName());
    
    activity.toggleFolderAnimation();
  }
}
