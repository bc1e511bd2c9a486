/*
 * A TextView whose two-argument setTypeface ignores the face and style it is given. Each call
 * instead loads fonts/lthj.ttf from the app assets and applies that.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class LthjRadioButton extends TextView {

	public LthjRadioButton(Context context) {
		super(context);
	}

	@Override
	public void setTypeface(Typeface tf, int style) {
		// A new Typeface is created from the asset on every call, and the style argument is
		// dropped.
		super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/lthj.ttf"));
	}

	public LthjRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LthjRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
