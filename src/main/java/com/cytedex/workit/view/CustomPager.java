package com.cytedex.workit.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pager of a project's item lists, moved by the tab strip above it
 * (NoCacheSyncHorizontalScrollView) or by swiping.
 */
public class CustomPager extends NoCacheViewPager {

    public CustomPager(Context context) {
        super(context);
    }

    public CustomPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
