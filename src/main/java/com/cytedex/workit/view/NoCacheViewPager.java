package com.cytedex.workit.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that keeps only the pages next to the current one, so pages that need fresh data
 * are built again when the user comes back to them.
 */
public class NoCacheViewPager extends ViewPager {

    public NoCacheViewPager(Context context) {
        this(context, null);
    }

    public NoCacheViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(1);
    }

    /**
     * Told about the pager's scrolling and the selected page.
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }
}
