package com.cytedex.workit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView for use inside a ScrollView: it measures as tall as all its rows, so the outer view
 * does the scrolling.
 */
public class SrcrollListView extends ListView {

    public SrcrollListView(Context context) {
        super(context);
    }

    public SrcrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SrcrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
