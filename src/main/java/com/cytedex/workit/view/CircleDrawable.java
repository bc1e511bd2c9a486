/*
 * Draws a bitmap cropped to a centred circle, with a thin stroked outline on top. A BitmapShader
 * fills the circle. Each bounds change rebuilds the shader matrix (scale to cover the bounds, then
 * centre) and the radius, so draw only has to paint two circles. Alpha and colour-filter changes
 * reach only the picture paint, not the outline.
 */
package com.cytedex.workit.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CircleDrawable extends Drawable {

    public static final String NAME = "CircleDrawable";

    /**
     * Recomputed from the bounds on every bounds change. It stays 0 until bounds are first set, so
     * the circles draw nothing before that.
     */
    protected float radius;
    protected final int borderWidth;

    protected final BitmapShader shader;
    protected Bitmap bitmap;
    protected final Paint paint;
    // The outline, drawn over the picture on each draw.
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    public CircleDrawable(Bitmap bitmap) {
        this(bitmap, 0);
    }

    public CircleDrawable(Bitmap bitmap, int borderWidth) {
        super();
        this.borderWidth = borderWidth;
        this.bitmap = bitmap;
        // CLAMP repeats the bitmap's edge pixels outside its area instead of tiling it.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setARGB(222, 222, 222, 226);
        borderPaint.setStrokeWidth(4.0f);
    }

    /**根据设置裁剪居中放置*/
    public void updateMatrix() {
        Rect bounds = getBounds();
        if (bounds == null) {
            return;
        }

        Matrix matrix = new Matrix();
        float dx = bounds.width();
        float bitmapWidth = (float) bitmap.getWidth();
        float dy = bounds.height();
        float bitmapHeight = (float) bitmap.getHeight();
        //选择缩放比例大的
        float scale;
        // The larger ratio is taken so the picture covers both dimensions and the other one is
        // cropped. For 200x100 bounds and a 100x100 bitmap, 2.0 beats 1.0, which gives a 200x200
        // picture shifted up by 50.
        if (dx / bitmapWidth > dy / bitmapHeight) {
            scale = dx / bitmapWidth;
        } else {
            scale = dy / bitmapHeight;
        }
        //确定缩放值
        matrix.postScale(scale, scale);

        // The scaled bitmap is translated so that its centre lies at the centre of the bounds.
        matrix.postTranslate((dx - bitmapWidth * scale) / 2.0f, (dy - bitmapHeight * scale) / 2.0f);
        shader.setLocalMatrix(matrix);
    }

    /**设置半径 用于圆的绘制*/
    public void updateRadius() {
        Rect bounds = getBounds();
        // The radius is half the shorter side minus borderWidth, so 200x100 bounds with
        // borderWidth 5 give 45.
        if (bounds.width() < bounds.height()) {
            radius = bounds.width() / 2.0f - borderWidth;
        } else {
            radius = bounds.height() / 2.0f - borderWidth;
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Both must be recomputed here because draw reads the matrix and radius but never
        // recalculates them.
        updateMatrix();
        updateRadius();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The centre comes from half the bounds' width and height, measured from the canvas origin
        // rather than from the bounds' left and top.
        canvas.drawCircle(bounds.width() / 2.0f, bounds.height() / 2.0f, radius, paint);
        // The outline is drawn second so it lies over the edge of the picture.
        canvas.drawCircle(bounds.width() / 2.0f, bounds.height() / 2.0f, radius, borderPaint);
    }

    @Override
    public int getOpacity() {
        // Translucent, because the area outside the circle is left unpainted.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter( ColorFilter cf) {
        paint.setColorFilter(cf);
    }
}
