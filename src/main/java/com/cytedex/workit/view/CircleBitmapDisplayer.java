/*
 * Universal Image Loader displayer that shows each loaded bitmap as a circle by wrapping it in a
 * CircleDrawable with the configured border width.
 */
package com.cytedex.workit.view;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class CircleBitmapDisplayer implements BitmapDisplayer {

    /**
     * Amount taken off the circle radius; it is zero when the no-argument constructor is used.
     */
    protected final int borderWidth;

    public CircleBitmapDisplayer() {
        this(0);
    }

    public CircleBitmapDisplayer(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware,
                                    LoadedFrom loadedFrom) {

        // Any other kind of ImageAware is rejected with IllegalArgumentException before anything
        // is displayed.
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException(
                    "ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        imageAware.setImageDrawable(new CircleDrawable(bitmap, borderWidth));
    }

}
