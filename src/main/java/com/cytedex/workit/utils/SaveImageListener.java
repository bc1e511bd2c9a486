/*
 * A Universal Image Loader callback that writes a loaded image to the cache file that
 * ImageCacheUtil.getCacheFile derives from the url given at construction. Only completion does any
 * work. Start, failure and cancellation are ignored, so a failed load leaves no file and reports
 * nothing.
 */
package com.cytedex.workit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class SaveImageListener implements ImageLoadingListener {
    final Context context;
    final String url;

    SaveImageListener(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Uses the stored url rather than imageUri, so the file name matches what ImageCacheUtil
        // computes for the same url.
        File cacheFile = ImageCacheUtil.getCacheFile(context,url);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(cacheFile);
            // PNG is lossless and keeps transparency, and the quality value is ignored for it;
            // BitmapFactory decodes by content, so a ".jpg" name still reads back.
            loadedImage.compress(Bitmap.CompressFormat.PNG,100,fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }finally {
            // The stream is closed in finally even if compress throws at runtime; a failed open
            // leaves fos null and is only logged.
            try {
                if(fos != null){
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
