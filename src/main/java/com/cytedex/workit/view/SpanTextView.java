package com.cytedex.workit.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A TextView in which some words are links: setSpanText marks every key word in the text, and a
 * tap on one tells the OnSpanClickListener which key (by position) and its value was tapped.
 */
public class SpanTextView extends TextView {

    /**
     * The colour behind a link while it is pressed, put back after each tap
     * (ResetHighlightRunnable).
     */
    int highlightColor = Color.TRANSPARENT;
    private int spanColor = Color.parseColor("#3642AE");
    private OnSpanClickListener listener;

    public SpanTextView(Context context) {
        super(context);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSpanClickListener(OnSpanClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows text with each keys[i] made a link that reports values[i]; a key that is not in the
     * text is skipped.
     */
    public void setSpanText(String text, String[] keys, String[] values) {
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; i < keys.length; i++) {
            int start = text.indexOf(keys[i]);
            if (start < 0) {
                continue;
            }
            String value = values != null && i < values.length ? values[i] : null;
            spannable.setSpan(new SpanTextHandler(this, keys[i], i, value), start, start + keys[i].length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(highlightColor);
    }

    /**
     * Told the link's text, its position among the keys and its value.
     */
    public interface OnSpanClickListener {
        void onSpanClick(View widget, String spanText, int keyPosition, String value);
    }

    /**
     * One link in the text.
     */
    static class SpanTextHandler extends ClickableSpan {
        final SpanTextView spanTextView;
        private final String spanText;
        private final int keyPosition;
        private final String value;

        SpanTextHandler(SpanTextView spanTextView, String spanText, int keyPosition, String value) {
            this.spanTextView = spanTextView;
            this.spanText = spanText;
            this.keyPosition = keyPosition;
            this.value = value;
        }

        @Override
        public void onClick(View widget) {
            if (spanTextView.listener != null) {
                spanTextView.listener.onSpanClick(widget, spanText, keyPosition, value);
            }
            spanTextView.post(new ResetHighlightRunnable(this));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(spanTextView.spanColor);
            ds.setUnderlineText(false);
        }
    }
}
