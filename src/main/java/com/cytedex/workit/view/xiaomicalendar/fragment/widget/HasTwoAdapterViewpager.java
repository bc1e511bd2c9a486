package com.cytedex.workit.view.xiaomicalendar.fragment.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.cytedex.workit.view.pager.PagerListener;

/**
 * One of the two calendar pagers (month grid and week row) that show the same selected day.
 * When it comes into view it asks its PagerListener to bring its page in line with that day.
 */
public class HasTwoAdapterViewpager extends ViewPager {

    private PagerListener listener;

    public HasTwoAdapterViewpager(Context context) {
        super(context);
    }

    public HasTwoAdapterViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(PagerListener listener) {
        this.listener = listener;
    }

    /**
     * Moves to the page of the selected day, through the listener; nothing without one or
     * without an adapter.
     */
    public void syncPage() {
        if (listener != null && getAdapter() != null) {
            listener.onPageSelected(this);
        }
    }
}
