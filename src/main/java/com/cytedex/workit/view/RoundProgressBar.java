/*
 * Draws the ring in a square tied to the view's top-left corner. The setters store a colour or the
 * progress and ask for a redraw, and onDraw paints the background circle, the arc over it and the
 * percentage text, reusing one Paint and one RectF on every pass. setProgress and getProgress are
 * synchronized, and setProgress asks for its redraw with postInvalidate, so progress may be set
 * off the UI thread.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with the progress (0 to 100), the percentage written
 * in the middle. The colours of the ring and of its filled part are set by the caller.
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int cricleColor = Color.LTGRAY;
    private int cricleProgressColor = Color.GRAY;
    /**
     * The fixed upper bound: setProgress clamps to it and onDraw divides the sweep by it, so it
     * must not be zero.
     */
    private int max = 100;
    private int progress = 0;
    private float roundWidth;
    private float textSize;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and turned into pixels: at density 2 the stroke is 6px and the
        // text 22px.
        roundWidth = 3 * density;
        textSize = 11 * density;
    }

    public void setCricleColor(int cricleColor) {
        this.cricleColor = cricleColor;
        invalidate();
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
        invalidate();
    }

    /**
     * Values below 0 count as 0, above 100 as 100; null as 0.
     */
    public synchronized void setProgress(Integer progress) {
        int value = progress == null ? 0 : progress;
        this.progress = Math.max(0, Math.min(max, value));
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The same value serves as both x and y, so in a 100x60 view the ring is centred at
        // (30,30), against the left edge rather than in the middle.
        float centre = Math.min(getWidth(), getHeight()) / 2f;
        // Pulls in by half the stroke so the stroke's outer edge lands on the view's edge: centre
        // 30 with a 6px stroke gives radius 27.
        float radius = centre - roundWidth / 2f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(cricleColor);
        canvas.drawCircle(centre, centre, radius, paint);

        paint.setColor(cricleProgressColor);
        oval.set(centre - radius, centre - radius, centre + radius, centre + radius);
        // -90 degrees is twelve o'clock. Progress 25 sweeps 360*25/100 = 90 degrees, a quarter
        // turn clockwise.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);

        paint.setStyle(Paint.Style.FILL);
        // FILL with no stroke keeps the text solid rather than outlined.
        paint.setStrokeWidth(0);
        paint.setTextSize(textSize);
        String text = progress + "%";
        float textWidth = paint.measureText(text);
        // Centred across by the measured width. The baseline moves down by half the text size less
        // half the descent, which centres it roughly in height.
        canvas.drawText(text, centre - textWidth / 2f, centre + textSize / 2f - paint.descent() / 2f, paint);
    }
}
