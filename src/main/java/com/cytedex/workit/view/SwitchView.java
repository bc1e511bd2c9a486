/*
 * Keeps the on/off state in checked. setChecked stores it and redraws; a tap goes through
 * SwitchClickListener, and notifyCheckedChanged reports whatever checked holds at that moment. The
 * view asks for 50x30dp and draws a pill-shaped track, green when on and light grey when off, with
 * a white knob.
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
 * An on/off switch: a rounded track with a knob, on at the right. A tap flips it and tells the
 * OnSwitchChangeListener (SwitchClickListener); setChecked changes it without telling.
 */
public class SwitchView extends View {

    /**
     * Package-visible, and notifyCheckedChanged reads it as it stands, so flip it before
     * notifying.
     */
    boolean checked = false;
    private OnSwitchChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new SwitchClickListener(this));
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnSwitchChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when no listener is set.
     */
    void notifyCheckedChanged() {
        if (listener != null) {
            listener.onSwitchCheckedChanged(this, checked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps an exact parent size and takes the smaller of the two under AT_MOST.
        // At density 3 the switch asks for 150x90px.
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // A corner radius of half the height makes the track's ends full semicircles.
        float radius = height / 2f;
        track.set(0, 0, width, height);
        paint.setColor(checked ? Color.parseColor("#4CD964") : Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The knob centre sits one radius in from the left when off and from the right when on. In
        // a 150x90 view that is x=45 or x=105.
        float knobX = checked ? width - radius : radius;
        // The knob is inset by a fifteenth of the height: at 90px its radius is 39, leaving a 6px
        // rim of track around it.
        canvas.drawCircle(knobX, radius, radius - height / 15f, paint);
    }

    /**
     * Told the switch and its new state after a tap.
     */
    public interface OnSwitchChangeListener {
        /**
         * isChecked is the state after the tap.
         */
        void onSwitchCheckedChanged(View view, boolean isChecked);
    }
}
