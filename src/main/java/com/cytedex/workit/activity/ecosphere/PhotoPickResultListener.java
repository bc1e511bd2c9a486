/*
 * Adds picked media to the activity's list and appends each compressed file's path to imgPaths,
 * keeping the empty add slot at the end.
 */
package com.cytedex.workit.activity.ecosphere;

import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

class PhotoPickResultListener implements OnResultCallbackListener<LocalMedia> {
  final AddEcosphActivity activity;

  PhotoPickResultListener(AddEcosphActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(List<LocalMedia> result) {
    activity.localMedia.addAll(result);
    Log.e("test", "AddEcosphActivity,onResult: 78:" + result.toString() );
    for (LocalMedia file : result){
      if (file.isCompressed()) {
        // remove("") drops only the first empty entry, and a new one is added after the path;
        // files that are not compressed reach localMedia but not imgPaths.
        activity. imgPaths.remove("");
        activity.imgPaths.add(file.getCompressPath());
        activity. imgPaths.add("");
      }
    }
    activity.  imgAdapter.notifyDataSetChanged();
  }

  @Override
  public void onCancel() {
  }
}
