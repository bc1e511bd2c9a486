/*
 * Glide bitmap transformation that cuts the centre square out of a bitmap and draws it as a
 * circle, adding a coloured ring on top when a border is configured. The output bitmap comes from
 * Glide's BitmapPool when a free one of the right size exists, and is otherwise created. transform
 * ignores outWidth and outHeight, so the output size follows the source.
 */
package com.cytedex.workit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleCropTransformation extends BitmapTransformation {

    /**
     * Stays null when the one-argument constructor is used, and circleCrop then skips the ring;
     * strokeWidth is 0 in that case.
     */
    private Paint borderPaint;
    private float strokeWidth;



    public CircleCropTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    /**
     * @param context     上下文
     * @param strokeWidth 边框宽度
     * @param strokeColor 边框颜色
     */
    public CircleCropTransformation(Context context, int strokeWidth, int strokeColor) {
        // The width is given in dp and stored in pixels, so 2 dp becomes 6 px on a 3x screen; the
        // same pixel value is used as the paint's stroke.
        this.strokeWidth = SizeUtils.dp2px(strokeWidth);
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(strokeColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(this.strokeWidth);
    }


    /**
     * 裁剪为圆形的bitmap
     */
    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // 获取宽 高中较小的 值
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (strokeWidth / 2));
        //中心裁剪，截取正方形
        Bitmap squaredBitmap = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2,
                size, size);
        // 先在图像池中获取一个size大小的bitmap
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) { //如果上面获取的结果为空
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888); //生成一个
        }
        Canvas canvas = new Canvas(result); //使用上面生成的bitmap类生成一个画布
        Paint paint = new Paint(); //创建一个画笔Paint

        // 利用画笔参数 绘制圆形图像
        BitmapShader shader =
                new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader); //设置是原图
        paint.setAntiAlias(true); //抗锯齿
        float r = size / 2f; //半径
        canvas.drawCircle(r, r, r, paint); //设置内圆大小为直径，如此就变成了圆形图像
        if (borderPaint != null) {
            // The radius shrinks by half the stroke so the whole ring stays inside the bitmap:
            // with r = 38.5 and a 6 px stroke, the ring radius is 35.5 and its stroke spans 32.5
            // to 38.5.
            canvas.drawCircle(r, r, r - strokeWidth / 2, borderPaint);
        }
        return result;
    }
}
