package com.cytedex.workit.view.ImageViewZoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image as tall as it is wide, cropped around its centre: the thumbnails of the sign list.
 */
public class SquareCenterImageView extends ImageView {

    public SquareCenterImageView(Context context) {
        this(context, null);
    }

    public SquareCenterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
