/*
 * Removes a photo from the grid and from the picked media, matching both lists by the compressed
 * path at the tapped position.
 */
package com.cytedex.workit.activity.ecosphere;

import com.luck.picture.lib.entity.LocalMedia;
import com.cytedex.workit.adapter.ImageSelectAdapter;

import java.util.Iterator;

class PhotoRemoveListener implements ImageSelectAdapter.OnItemDeleteListener {
  final AddEcosphActivity activity;

  PhotoRemoveListener(AddEcosphActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemDelete(int position) {
    String compressPath = activity.imgPaths.get(position);
    // Every entry equal to that path is removed, while the adapter is told of one removed row at
    // position.
    for (Iterator<String> it = activity.imgPaths.iterator(); it.hasNext(); ) {
      if (it.next().equals(compressPath)) {
        it.remove();
      }
    }
    activity.imgAdapter.notifyItemRemoved(position);

    // Media whose compressed path is null never match.
    for (Iterator<LocalMedia> it = activity.localMedia.iterator(); it.hasNext(); ) {
      if (compressPath.equals(it.next().getCompressPath())) {
        it.remove();
      }
    }
  }
}
