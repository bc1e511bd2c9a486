/*
 * Vertical index bar that draws a list of words top to bottom, one per row, and marks the selected
 * one with a filled circle. onMeasure sets the row height. Each down or move touch maps its y
 * position to a row, and the word in that row is reported to the listener. setTouchIndex moves the
 * highlight from code without notifying the listener.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.cytedex.workit.R;

public class WordsNavigation extends View {

    private String [] words = new String[] {};

    private Paint textPaint;
    private Paint highlightPaint;
    private Rect textBounds;
    private int viewWidth;
    /**
     * Height of one row: the measured height minus 10, divided by 27, so 820 pixels gives 30. The
     * row height does not depend on how many words are set.
     */
    private int itemHeight;

    private int selectedIndex = 0;

    private OnWordsChangeListener listener;

    public interface OnWordsChangeListener {
        void onWordChanged(String word, int index);
    }

    public WordsNavigation(Context context){
        this(context, null);
    }

    public WordsNavigation(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordsNavigation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFF000000);
        textPaint.setTextSize(30);
        highlightPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setColor(getResources().getColor(R.color.color_char_bg));

        textBounds = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (words != null && words.length > 0) {
            int textWidth;
            for (int i=0; i<words.length; i++) {
                // Bounds are measured for the first character only, so the horizontal centring
                // uses that character's width.
                textPaint.getTextBounds(words[i], 0, 1, textBounds);
                textWidth = textBounds.width();
                if (selectedIndex == i) {
                    // The highlight circle has a fixed 20-pixel radius and is centred horizontally
                    // in the view.
                    canvas.drawCircle(viewWidth/2, itemHeight/2+textBounds.height()/2+itemHeight*i, 20, highlightPaint);
                    // The shared text paint's colour is set again on every row. The selected row
                    // is white on the circle; the others are grey.
                    textPaint.setColor(0xFFFFFFFF);
                } else {
                    textPaint.setColor(0xFF888888);
                }
                canvas.drawText(words[i], viewWidth/2-textWidth/2, textBounds.height()+itemHeight/2+itemHeight*i, textPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();
        itemHeight = (getMeasuredHeight() - 10) / 27;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The touch y is divided by the row height and truncated, so with 30-pixel rows y
                // 95 selects index 3. Touches below the last word give indexes past the end.
                int index = (int) (event.getY() / itemHeight);
                if (index != selectedIndex) {
                    selectedIndex = index;
                }
                // The range check keeps indexes outside the list from reaching the listener. Such
                // an index still becomes selectedIndex, and then no row is highlighted.
                if (listener != null
                        && selectedIndex >= 0 && selectedIndex <= words.length-1) {
                    listener.onWordChanged(words[selectedIndex], selectedIndex);
                }
                invalidate();

                break;

            default:
                break;

        }

        // Returning true consumes every event, so the view keeps receiving the move events of a
        // gesture it took the down event for.
        return true;
    }

    public void setOnWordsChangeListener(OnWordsChangeListener listener) {
        this.listener = listener;
    }

    public void setTouchIndex(String index){
        for (int i=0; i<words.length; i++){
            // Only the first matching word is selected; a word not in the list leaves the
            // selection unchanged.
            if (words[i].equals(index)){
                selectedIndex = i;
                invalidate();
                return;
            }
        }
    }

    public void setWords(String [] _words) {
        // A null array is ignored and the current words are kept.
        if (_words != null) {
            this.words = _words;
            invalidate();
        }
    }
}
