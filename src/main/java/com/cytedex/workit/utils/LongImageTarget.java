/*
 * Glide target that shows a loaded bitmap either in a subsampling long-image view or in a plain
 * ImageView, depending on MediaUtils.isLongImg applied to its width and height. The view that is
 * not used is set to GONE, and a null bitmap changes nothing. Unlike CallbackLongImageTarget, it
 * does not override load start or failure, so those use ImageViewTarget's default handling.
 */
package com.cytedex.workit.utils;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

class LongImageTarget extends ImageViewTarget<Bitmap> {
    final  SubsamplingScaleImageView longImageView;
    final ImageView imageView;

    /**
     * view goes to super for Glide's binding, while setResource writes only to longImageView and
     * imageView.
     */
    LongImageTarget(GlideImageEngine owner, ImageView view, SubsamplingScaleImageView longImageView, ImageView imageView) {
        super(view);
        this.longImageView = longImageView;
        this.imageView = imageView;
    }

    @Override
    protected void setResource(@Nullable Bitmap resource) {
        if (resource != null) {
            boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
            this.longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
            this.imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
            if (isLongImg) {
                this.longImageView.setQuickScaleEnabled(true);
                this.longImageView.setZoomEnabled(true);
                this.longImageView.setPanEnabled(true);
                // Quick scale, zoom and pan are enabled with a 100 ms double-tap animation, and
                // center-crop is used as the minimum scale type.
                this.longImageView.setDoubleTapZoomDuration(100);
                this.longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                this.longImageView.setDoubleTapZoomDpi(2);
                this.longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
            } else {
                this.imageView.setImageBitmap(resource);
            }
        }
    }
}
