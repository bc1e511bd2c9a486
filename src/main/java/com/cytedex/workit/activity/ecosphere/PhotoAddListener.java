/*
 * Routes a click on the photo grid: an empty last entry opens the picker, and any other entry
 * opens the preview.
 */
package com.cytedex.workit.activity.ecosphere;

import android.text.TextUtils;

import com.cytedex.workit.adapter.ImageSelectAdapter;

class PhotoAddListener implements ImageSelectAdapter.OnItemClickListener2 {
  final AddEcosphActivity activity;

  PhotoAddListener(AddEcosphActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(int position) {
    //判断是否是最后一张图片，是就直接打开相册
    if (position == activity.imgPaths.size() - 1 && TextUtils.isEmpty(activity.imgPaths.get(activity.imgPaths.size() - 1))){
      // With three photos plus the empty slot the size is 4, so the picker may add up to 6 more.
      activity.openPicker(10 - activity.imgPaths.size());
    }
    else {
      //点击图片
      activity.previewImages(position);
    }
  }
}
