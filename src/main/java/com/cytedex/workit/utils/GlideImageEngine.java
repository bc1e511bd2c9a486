/*
 * Implements the picture-selector library's ImageEngine by sending every load through Glide,
 * covering animated GIFs, small folder covers, grid thumbnails, plain images and long images that
 * may be shown in a SubsamplingScaleImageView. One shared engine is handed out by getInstance.
 * Folder covers and long images are decoded as bitmaps and given to target objects that receive
 * this engine and the views, while the other loads go straight into the ImageView.
 */
package com.cytedex.workit.utils;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.cytedex.workit.R;

public class GlideImageEngine implements ImageEngine {
    private static GlideImageEngine instance;

    private GlideImageEngine() {
    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check inside it stops two threads that both passed the first check from each building an
     * engine.
     */
    public static GlideImageEngine getInstance() {
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadAsGifImage(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String url, @androidx.annotation.NonNull ImageView imageView) {
        // asGif decodes the animation frames, so the view plays the GIF instead of showing a still
        // frame.
        com.bumptech.glide.Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadFolderImage(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String url, @androidx.annotation.NonNull ImageView imageView) {
        // The bitmap is requested center-cropped at 180x180, and sizeMultiplier 0.5 scales that
        // request to about 90x90 pixels. The placeholder shows until RoundedBitmapTarget, which
        // gets this engine, the context and imageView twice, receives the result.
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new RoundedBitmapTarget(this, imageView, context, imageView));
    }

    @Override
    public void loadGridImage(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String url, @androidx.annotation.NonNull ImageView imageView) {
        // Grid cells get 200x200 center-cropped images with the same placeholder as folder covers.
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }

    @Override
    public void loadImage(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String url, @androidx.annotation.NonNull ImageView imageView) {
        // With no size override, Glide sizes the request from the ImageView's own layout.
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadImage(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String url,
                          @androidx.annotation.NonNull ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {

        // Decoded as a bitmap for CallbackLongImageTarget, which is given the engine, the
        // callback, longImageView and imageView.
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new CallbackLongImageTarget(this, imageView, callback, longImageView, imageView));
    }

    @Override
    public void loadImage(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String url,
                          @androidx.annotation.NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
        // Same path as the callback variant above, but LongImageTarget gets no completion
        // callback.
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new LongImageTarget(this, imageView, longImageView, imageView));
    }

}
