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
    public void loadAsGifImage(@androidx.annotation.H Context context, @androidx.annotation.H String url, @androidx.annotation.H ImageView imageView) {
        com.bumptech.glide.e_2.c(context)
                .e()
                .load(url)
                .a(imageView);
    }

    @Override
    public void loadFolderImage(@androidx.annotation.H Context context, @androidx.annotation.H String url, @androidx.annotation.H ImageView imageView) {
        com.bumptech.glide.e_2.c(context)
                .b()
                .load(url)
                .a(180, 180)
                .b()
                .a(0.5f)
                .a(new com.bumptech.glide.h.h_2().e(R.drawable.picture_image_placeholder))
                .b(new RoundedBitmapTarget(this, imageView, context, imageView));
    }

    @Override
    public void loadGridImage(@androidx.annotation.H Context context, @androidx.annotation.H String url, @androidx.annotation.H ImageView imageView) {
        com.bumptech.glide.e_2.c(context)
                .load(url)
                .a(200, 200)
                .b()
                .a(new com.bumptech.glide.h.h_2().e(R.drawable.picture_image_placeholder))
                .a(imageView);
    }

    @Override
    public void loadImage(@androidx.annotation.H Context context, @androidx.annotation.H String url, @androidx.annotation.H ImageView imageView) {
        com.bumptech.glide.e_2.c(context)
                .load(url)
                .a(imageView);
    }

    @Override
    public void loadImage(@androidx.annotation.H Context context, @androidx.annotation.H String url,
                          @androidx.annotation.H ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {

        com.bumptech.glide.e_2.c(context)
                .b()
                .load(url)
                .b(new CallbackLongImageTarget(this, imageView, callback, longImageView, imageView));
    }

    @Override
    public void loadImage(@androidx.annotation.H Context context, @androidx.annotation.H String url,
                          @androidx.annotation.H ImageView imageView, SubsamplingScaleImageView longImageView) {
        com.bumptech.glide.e_2.c(context)
                .b()
                .load(url)
                .b(new LongImageTarget(this, imageView, longImageView, imageView));
    }

}
