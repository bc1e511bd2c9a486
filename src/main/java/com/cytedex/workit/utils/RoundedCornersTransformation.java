/*
 * A Glide bitmap transformation that redraws its input onto a bitmap of the same size with rounded
 * corners. It paints with a BitmapShader of the source, so only the rounded rectangle gets filled.
 * The corner radius is fixed when the object is built, as dp times the screen density, and
 * defaults to 4 dp. The output keeps the source size; outWidth and outHeight are not used.
 */
package com.cytedex.workit.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    // 圆角半径（像素）
    private float radius;

    public RoundedCornersTransformation(Context context) {
        this(context, 4);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }

    // radiusDp 以 dp 为单位，按屏幕密度换算成像素
    public RoundedCornersTransformation(Context context, int radiusDp) {
        // For example, 4 dp at density 3.0 gives 12 px.
        radius = Resources.getSystem().getDisplayMetrics().density * radiusDp;
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // A pooled bitmap of the same size and config is reused when Glide has one; otherwise a
        // new one is allocated.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP repeats the edge pixels, but because the rectangle matches the source exactly, no
        // clamped area is ever drawn.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0.0F, 0.0F, source.getWidth(), source.getHeight());
        float cornerRadius = radius;
        // Pooled bitmaps from pool.get come back erased, so the corners outside the rounded
        // rectangle stay transparent.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {}
}
