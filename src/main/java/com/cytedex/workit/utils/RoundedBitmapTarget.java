/*
 * Glide bitmap target that wraps the loaded bitmap in a RoundedBitmapDrawable with 8-pixel corners
 * and sets it on the given ImageView.
 */
package com.cytedex.workit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class RoundedBitmapTarget extends BitmapImageViewTarget {
    final Context context;
    final ImageView imageView;

    RoundedBitmapTarget(GlideImageEngine owner, ImageView view, Context context, ImageView imageView) {
        super(view);
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    protected void setResource(Bitmap resource) {
        // The context's resources give the drawable the screen density for its bitmap.
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(this.context.getResources(), resource);
        // The radius is in pixels rather than dp, so the corners look smaller on denser screens.
        roundedBitmapDrawable.setCornerRadius(8.0f);
        this.imageView.setImageDrawable(roundedBitmapDrawable);
    }
}
