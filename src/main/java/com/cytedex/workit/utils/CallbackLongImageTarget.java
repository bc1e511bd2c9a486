/*
 * Glide target that drives an optional OnImageCompleteCallback's loading indicator and shows the
 * loaded bitmap in one of two views. The callback is told to show loading when the load starts,
 * and to hide it when the load fails or a bitmap arrives. A bitmap that MediaUtils.isLongImg
 * judges long goes to the subsampling view, which is set up for zoom and pan. Any other bitmap
 * goes to the plain ImageView, and whichever view is not used is set to GONE.
 */
package com.cytedex.workit.utils;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

class CallbackLongImageTarget extends ImageViewTarget<Bitmap> {
    final  OnImageCompleteCallback callback;
    final  SubsamplingScaleImageView longImageView;
    final ImageView imageView;
    /**
     * The view passed to super is the one Glide binds the request to. longImageView and imageView
     * are the two views that setResource switches between, and it writes only to those.
     */
    CallbackLongImageTarget(GlideImageEngine owner, ImageView view, OnImageCompleteCallback onImageCompleteCallback, SubsamplingScaleImageView longImageView, ImageView imageView) {
        super(view);
        this.callback = onImageCompleteCallback;
        this.longImageView = longImageView;
        this.imageView = imageView;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (this.callback != null) {
            this.callback.onHideLoading();
        }
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        // Super runs first so that ImageViewTarget handles the placeholder before the loading
        // indicator is shown.
        super.onLoadStarted(placeholder);
        if (this.callback != null) {
            this.callback.onShowLoading();
        }
    }

    @Override
    protected void setResource(@Nullable Bitmap resource) {
        // Loading is hidden before the null check, so a null bitmap still clears the indicator but
        // leaves the visibility of both views unchanged.
        if (this.callback != null) {
            this.callback.onHideLoading();
        }
        if (resource != null) {
            boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
            this.longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
            this.imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
            if (isLongImg) {
                this.longImageView.setQuickScaleEnabled(true);
                this.longImageView.setZoomEnabled(true);
                this.longImageView.setPanEnabled(true);
                this.longImageView.setDoubleTapZoomDuration(100);
                this.longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                this.longImageView.setDoubleTapZoomDpi(2);
                // A new ImageViewState built from zero values is passed on every load, so each
                // bitmap starts from the same state.
                this.longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
            } else {
                this.imageView.setImageBitmap(resource);
            }
        }
    }
}
