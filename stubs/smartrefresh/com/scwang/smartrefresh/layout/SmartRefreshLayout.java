// A small stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from the
// app's calls. It lays out its one content child and keeps the refresh / load-more state; there is
// no pull gesture or header animation: autoRefresh() and autoLoadMore() start the work instead.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A ViewGroup usable in XML layouts that holds one content child (the list) and fills itself
 * with it.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    /** Set once setEnableLoadMore was called, so a listener no longer switches load-more on. */
    private boolean manualLoadMore;
    private boolean refreshing;
    private boolean loading;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        if (!manualLoadMore) {
            enableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /**
     * Starts a refresh as a finished pull-down would: calls onRefresh once, unless a refresh or a
     * load is already running. Returns whether it started.
     */
    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /**
     * Starts a load-more as a finished pull-up would: calls onLoadMore once, when load-more is
     * enabled and nothing is running. Returns whether it started.
     */
    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || refreshing || loading) {
            return false;
        }
        loading = true;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int horizontal = getPaddingLeft() + getPaddingRight();
        int vertical = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            child.measure(getChildMeasureSpec(widthMeasureSpec, horizontal, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, vertical, lp.height));
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + horizontal, widthMeasureSpec),
                resolveSize(height + vertical, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }
}
