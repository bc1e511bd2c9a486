/*
 * Image-loading callback for PicShowActivity. When the full picture arrives, it hides the
 * activity's loading HUD, scales the bitmap to the screen width while keeping its aspect ratio,
 * and shows it in the big picture view.
 */
package com.cytedex.workit.activity.other;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class BigPicLoadListener extends SimpleImageLoadingListener {

    final PicShowActivity activity;

    BigPicLoadListener(PicShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        super.onLoadingComplete(s, view, bitmap);
        activity.progressHud11.dismiss();
        Bitmap bmp = PicShowActivity.scaleBitmap(bitmap, activity.screenWidth);
        activity.bigPicView.setImageBitmap(bmp);
    }
}
