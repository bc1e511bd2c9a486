/*
 * An ExpandableListView that draws an extra header view over its top edge. The header is created
 * by a HeaderUpdateListener and bound to the group of the first visible row. On each scroll,
 * updateHeader recomputes which group is shown and how far the next group's row pushes the header
 * up. Touches inside the header band are consumed here, either clicking a clickable child of the
 * header or toggling the group. The list registers itself as its own scroll listener and forwards
 * callbacks to any listener the caller sets.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    private static final String TAG = "PinnedHeaderExpandableListView";
    private static final boolean DEBUG = true;

    /**
     * createHeaderView is called once per setOnHeaderUpdateListener. bindHeader is called then, on
     * every scroll with visible rows, and on refreshHeader.
     */
    public interface HeaderUpdateListener {
        /**
         * 创建头部view
         */
        View createHeaderView();

        /**
         * group header view has scrolled to top
         */
        void bindHeader(View headerView, int groupPosition);
    }

    /**
     * Whether a tap on the header outside any clickable child expands or collapses its group.
     */
    protected boolean expandOnClick = true;

    /**
     * The flag only affects taps on the pinned header; clicks on group rows go to the listener as
     * usual.
     */
    public void setGroupClickListener(OnGroupClickListener onGroupClickListener, boolean expandOnClick) {
        this.expandOnClick = expandOnClick;
        super.setOnGroupClickListener(onGroupClickListener);
    }

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        initView();
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Bounds are inclusive, and only clickable views count as hits.
     */
    private boolean isPointInView(View v, int x, int y) {
        return (v.isClickable() && y >= v.getTop() && y <= v.getBottom() && x >= v.getLeft() && x <= v.getRight());
    }

    private void initView() {
        // This goes through the overridden setOnScrollListener, so no user listener is stored.
        setFadingEdgeLength(0);
        setOnScrollListener(this);
    }

    /**
     * 绘制头部view
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The header is drawn after the rows so that it covers them.
        super.dispatchDraw(canvas);
        if (null != headerView) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        int pos = pointToPosition(x, y);
        // The group under the touch point is the one toggled when the finger is lifted over the
        // header.
        int groupPosition = getPackedPositionGroup(getExpandableListPosition(pos));
        // Each new gesture clears the press state left by the previous one.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            pressedView = null;
            headerTouched = false;
        }
        // The header's top can be negative while it is pushed up. Every event inside the band is
        // consumed, so the rows beneath never receive it.
        if (null != headerView && y >= headerView.getTop() && y <= headerView.getBottom()) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                pressedView = findTouchedChild(headerView, x, y);
                headerTouched = true;
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                View view = findTouchedChild(headerView, x, y);
                // 判断 pressedView: DOWN是否在header上,  view: UP 是否在pressedView的view内等
                if (view == pressedView && pressedView.isClickable()) {
                    pressedView.performClick();
                    // invalidate the header first
                    invalidate(new Rect(0, 0, headerWidth, headerHeight));
                } else if (expandOnClick) {//不是子view的点击事件，点击的在header视图上了，直接展开或者收起那里点开了的子view项
                    // Toggles only if the press also began on the header.
                    if (groupPosition != INVALID_POSITION && headerTouched) {
                        if (isGroupExpanded(groupPosition)) {
                            collapseGroup(groupPosition);
                        } else {
                            expandGroup(groupPosition);
                        }
                    }
                }
                headerTouched = false;
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (null == headerView) {
            return;
        }

        // Keeps the top offset set by updateHeader and applies the measured size.
        headerView.layout(0, headerView.getTop(), headerWidth, headerHeight + headerView.getTop());
    }

    /**
     * Checks only v's direct children, from last to first. Returns v itself when v is not a group
     * or no clickable child contains the point.
     */
    private View findTouchedChild(View v, int x, int y) {
        if (!(v instanceof ViewGroup)) {
            return v;
        }
        View touchedView = v;
        ViewGroup vg = (ViewGroup) v;
        int childNums = vg.getChildCount();
        boolean customOrder = isChildrenDrawingOrderEnabled();
        for (int i = childNums - 1; i >= 0; i--) {
            int childIndex = customOrder ? getChildDrawingOrder(childNums, i) : i;
            View child = vg.getChildAt(childIndex);
            if (isPointInView(child, x, y)) {
                touchedView = child;
                break;
            }
        }
        return touchedView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (null == headerView) {
            return;
        }
        // The measured size is cached for layout, drawing and invalidation rectangles.
        measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        headerWidth = headerView.getMeasuredWidth();
        headerHeight = headerView.getMeasuredHeight();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Updates the header only when rows are visible.
        if (visibleItemCount > 0) {//头部需要更新
            updateHeader();
        }

        if (userScrollListener != null) {
            userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (userScrollListener != null) {
            userScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * Call after the data changes without a scroll, so the header is rebound and repainted.
     */
    public void refreshHeader() {
        updateHeader();
        invalidate(new Rect(0, 0, headerWidth, headerHeight));
    }

    //设置头部监听器
    public void setOnHeaderUpdateListener(HeaderUpdateListener listener) {

        this.headerUpdateListener = listener;

        // Zero size and a null header make drawing, layout and touch handling skip the header.
        if (null == listener) {//头部监听器没初始化
            headerView = null;
            headerHeight = 0;
            headerWidth = 0;
            return;
        }

        // The header is bound right away, but its width and height stay unchanged until
        // requestLayout triggers onMeasure.
        headerView = listener.createHeaderView();

        int firstVisiblePos = getFirstVisiblePosition();
        long pos = getExpandableListPosition(firstVisiblePos);
        int groupPosition = getPackedPositionGroup(pos);
        listener.bindHeader(headerView, groupPosition);

        requestLayout();
        postInvalidate();
    }

    @Override
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        // The list always keeps itself registered. Passing this clears the stored user listener,
        // and any other listener is kept aside and forwarded to.
        if (onScrollListener != this) {
            this.userScrollListener = onScrollListener;
        } else {
            this.userScrollListener = null;
        }

        super.setOnScrollListener(this);
    }

    protected void updateHeader() {
        if (null == headerView) {//头部监听器没初始化
            return;
        }

        int firstVisiblePos = getFirstVisiblePosition();
        long pos = getExpandableListPosition(firstVisiblePos);
        int groupPos = getPackedPositionGroup(pos);

        // 下一项属于下一组时，头部会被推上去
        if (getPackedPositionGroup(getExpandableListPosition(firstVisiblePos + 1)) == groupPos + 1) {
            View view = getChildAt(1);
            if (view == null) {
                return;
            }
            if (view.getTop() <= headerHeight) {
                // the new group header view is pushing up the previous header view
                int offset = headerHeight - view.getTop();
                headerView.layout(0, -offset, headerWidth, headerHeight - offset);
            } else {
                headerView.layout(0, 0, headerWidth, headerHeight);
            }
        } else {
            // the new group header view is reached the top, just display it
            headerView.layout(0, 0, headerWidth, headerHeight);
        }

        // Rebinds the header on every update, even when the group has not changed.
        if (null != headerUpdateListener) {
            headerUpdateListener.bindHeader(headerView, groupPos);
        }
    }


    /**
     * Not added as a child; it is measured, laid out and drawn by hand.
     */
    private View headerView;
    private int headerWidth;
    private int headerHeight;
    private HeaderUpdateListener headerUpdateListener;
    private AbsListView.OnScrollListener userScrollListener;
    /**
     * 按下时是否落在头部上
     */
    private boolean headerTouched = false;

    /**
     * The header child hit on DOWN, which must match the view hit on UP for a click.
     */
    private View pressedView;
}
