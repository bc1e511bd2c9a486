package com.cytedex.workit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * @Function:设置SeekBar不可拖动
 */

public class MySeekBar extends SeekBar{

    /**
     * Creates a new SeekBar with a default SeekBar style.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Returning false ignores every touch, so the user cannot drag the thumb. Progress can still
     * be set from code.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
