/*
 * A TextView whose two-argument setTypeface ignores the requested face and style and applies the
 * shared StartApplication.customFont.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cytedex.workit.StartApplication;

public class LthjTextView extends TextView {

	public LthjTextView(Context context) {
		super(context);
	}

	@Override
	public void setTypeface(Typeface tf, int style) {
		// Reads the static font at call time, so every instance shares one Typeface instead of
		// loading its own.
		super.setTypeface(StartApplication.customFont);
	}

	public LthjTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LthjTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
