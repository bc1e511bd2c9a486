/*
 * A TextView whose setTypeface(Typeface, int) calls are all replaced by the application-wide
 * custom font, so the requested face and style are ignored. Its three constructors only pass their
 * arguments to TextView.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cytedex.workit.StartApplication;

public class HuaWenZhongSongTextView extends TextView {
    public HuaWenZhongSongTextView(Context context) {
        super(context);
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        super.setTypeface(StartApplication.customFont);
    }

    public HuaWenZhongSongTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HuaWenZhongSongTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
