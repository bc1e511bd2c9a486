/*
 * Adds nothing to ViewPager beyond the two constructors, one for creating it in code and one for
 * inflating it from layout XML.
 */
package com.cytedex.workit.view.tab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager under an AdvancedPagerSlidingTabStrip.
 */
public class APSTSViewPager extends ViewPager {

    public APSTSViewPager(Context context) {
        super(context);
    }

    public APSTSViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
