/*
 * Animates a twelve-spoke spinner by posting spinRunnable on the view. start posts it once, and
 * the spinning flag keeps repeated start calls from queueing a second run; stop clears the flag
 * and removes the pending post. Both setVisibility and window attach and detach call start or
 * stop. onDraw turns the canvas by rotation and then paints the spokes, each fainter than the one
 * before.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A busy spinner of twelve spokes that turns by one spoke (30 degrees) every frameDelay
 * milliseconds while it is visible (SpinRunnable).
 */
public class SpinViewTwo extends View {

    /**
     * Angle in degrees that the whole drawing is turned by.
     */
    int rotation = 0;
    int frameDelay = 80;
    boolean spinning = false;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SpinRunnable spinRunnable = new SpinRunnable(this);

    public SpinViewTwo(Context context) {
        this(context, null);
    }

    public SpinViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            start();
        } else {
            stop();
        }
    }

    private void start() {
        if (!spinning) {
            spinning = true;
            // The first frame comes one frameDelay after start, not at once.
            postDelayed(spinRunnable, frameDelay);
        }
    }

    private void stop() {
        spinning = false;
        // Removing the pending post stops the frame chain even when a run is already queued.
        removeCallbacks(spinRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-attaching does not go through setVisibility, so a visible spinner has to restart
        // here.
        if (getVisibility() == VISIBLE) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Everything scales with the shorter side. For size 120 the stroke is 10px and each spoke
        // runs from 30 to 50px above centre; the round caps add 5px, ending at 55px.
        paint.setStrokeWidth(size / 12f);
        canvas.save();
        canvas.rotate(rotation, centerX, centerY);
        // Alpha falls by 18 per spoke, from 255 down to 57 for the twelfth.
        for (int i = 0; i < 12; i++) {
            // the spoke at the top is the darkest, the ones behind it fade out
            paint.setAlpha(255 - i * 18);
            canvas.drawLine(centerX, centerY - size / 4f, centerX, centerY - size / 2f + size / 12f, paint);
            // Twelve steps of -30 degrees come back to the start; restore then undoes the first
            // rotation.
            canvas.rotate(-30, centerX, centerY);
        }
        canvas.restore();
    }
}
