/*
 * Image-loading listener for AddEmployeeCardActivity that acts only on completion. It puts the
 * loaded bitmap into cardImage and passes its height, then its width, to adjustImageSize. Start,
 * failure and cancel do nothing, so a failed load leaves the image view as it was.
 */
package com.cytedex.workit.activity.me;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadListener
        implements ImageLoadingListener
{

    ImageLoadListener(AddEmployeeCardActivity addemployeecardactivity)
    {
        activity = addemployeecardactivity;
    }

    public void onLoadingComplete(String s, View view, Bitmap bitmap)
    {
        activity.cardImage.setImageBitmap(bitmap);
        activity.adjustImageSize(bitmap.getHeight(), bitmap.getWidth());
    }

    public void onLoadingFailed(String s, View view, FailReason failReason)
    {
    }

    public void onLoadingCancelled(String s, View view)
    {
    }

    public void onLoadingStarted(String s, View view)
    {
    }

    final AddEmployeeCardActivity activity;
}
