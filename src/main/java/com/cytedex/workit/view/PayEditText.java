package com.cytedex.workit.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Four boxes for a four-digit pay password, filled from the on-screen Keyboard: each digit shows
 * as a dot. When the fourth digit is in, the OnInputFinishedListener gets the password
 * (PayEditTextWatcher).
 */
public class PayEditText extends LinearLayout {

    private static final int LENGTH = 4;

    final StringBuilder inputText = new StringBuilder();
    OnInputFinishedListener inputListener;
    private final TextView[] boxes = new TextView[LENGTH];

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke((int) Math.max(1, density), Color.LTGRAY);
            box.setBackground(border);
            box.addTextChangedListener(new PayEditTextWatcher(this));
            LayoutParams params = new LayoutParams(0, (int) (48 * density), 1);
            boxes[i] = box;
            addView(box, params);
        }
    }

    /**
     * Adds a digit; ignored once four are in.
     */
    public void appendText(String value) {
        if (value == null || inputText.length() >= LENGTH) {
            return;
        }
        inputText.append(value);
        boxes[inputText.length() - 1].setText("●");
    }

    /**
     * Removes the last digit, if any.
     */
    public void deleteLast() {
        if (inputText.length() == 0) {
            return;
        }
        inputText.deleteCharAt(inputText.length() - 1);
        boxes[inputText.length()].setText("");
    }

    /**
     * The digits entered so far.
     */
    public String getText() {
        return inputText.toString();
    }

    public void setOnInputFinishedListener(OnInputFinishedListener inputListener) {
        this.inputListener = inputListener;
    }

    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }
}
