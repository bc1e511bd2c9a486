/*
 * An EditText that always uses the application's custom font. When it is built from XML, it passes
 * input through EmojiFilter and keeps the android:maxLength limit.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import com.cytedex.workit.StartApplication;

public class LthjEditText extends EditText {
    int maxLength = -1;
    public LthjEditText(Context context) {
        super(context);
    }


    /**
     * maxLength is read by hand because setFilters replaces the whole filter array, including the
     * length filter the framework added from android:maxLength. For example, maxLength 11 gives
     * the emoji filter plus an 11-character limit, while an absent value or 0 keeps only the emoji
     * filter.
     */
    private void initFilters(AttributeSet attrs) {
        if (attrs != null) {
            maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android",
                    "maxLength", -1);
        }
        EmojiFilter emojiFilter = new EmojiFilter(this);

        if (maxLength > 0) {
            setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(maxLength)});
        } else {
            setFilters(new InputFilter[]{emojiFilter});
        }
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        super.setTypeface(StartApplication.customFont);
    }

    public LthjEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFilters(attrs);
    }

    public LthjEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFilters(attrs);
    }
}
