/*
 * View group that places its children left to right and wraps to a new row when the next child,
 * including its horizontal margins, would pass the available width. onMeasure sizes the group from
 * the widest row and the sum of row heights, unless the spec is EXACTLY. onLayout repeats the
 * wrapping with the final width, groups children into rows and stacks the rows from the top. Each
 * row is as tall as its tallest child, vertical margins included.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class XCFlowLayout extends ViewGroup {

    private List<List<View>> rows = new ArrayList<>();//View数组 描述一行的数据
    private List<Integer> rowHeights = new ArrayList<>();//保存行对应的高度

    public XCFlowLayout(Context context) {
        this(context,null);
    }

    public XCFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public XCFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams, which both passes cast to; a child
        // carrying any other params type would fail that cast.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are rebuilt on every layout pass because child sizes or visibility may have changed
        // since the last one.
        rows.clear();
        rowHeights.clear();
        //得到当前ViewGroup的宽度
        int width = getWidth();
        //用于存储一行的数据
        List<View> lineView = new ArrayList<>();
        int lineUsed = 0;
        int lineHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // GONE children take no space and never start a new row.
            if (childView.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            //如果一行已经放不下了
            if (childWidth + lineUsed + lp.leftMargin + lp.rightMargin > width) {
                //记录这一行的高度
                rowHeights.add(lineHeight);
                // The wrapping child sets the new row's starting height. If even the first visible
                // child is too wide, an empty row of height 0 is recorded before it.
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                //组成一个新的list
                rows.add(lineView);
                lineView = new ArrayList<>();
                //记录当前行使用的宽度
                lineUsed = 0;
            }
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin
                    + lp.bottomMargin);
            lineUsed += childWidth + lp.leftMargin + lp.rightMargin;
            lineView.add(childView);
        }
        //记录最后一行
        rowHeights.add(lineHeight);
        rows.add(lineView);
        // Each row starts at x 0, and its top is the sum of the heights above it, so rows of 40
        // and 50 put the third row at y 90.
        int top = 0;
        for (int j = 0; j < rows.size(); j++) {
            List<View> views = rows.get(j);
            lineHeight = rowHeights.get(j);
            int left = 0;
            for (int i = 0; i < views.size(); i++) {
                View childView = views.get(i);
                if (childView.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + childView.getMeasuredWidth();
                int bc = tc + childView.getMeasuredHeight();
                childView.layout(lc, tc, rc, bc);
                // Advancing by the child's full footprint makes the next child's left margin start
                // after this child's right margin.
                left += childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            top += lineHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Each child is measured against the group's own specs before its size is read.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // 得到layoutParams
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Example with widthSize 300 and three children 120 wide including margins: the first
            // two make a 240-wide row and the third wraps. The result is width 240 and a height
            // equal to the two row heights.
            if (lineWidth + childWidth > widthSize) {
                //换行操作
                width = Math.max(width, lineWidth);
                lineWidth = childWidth;
                height += lineHeight;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // 最后一个item
            if (i == childCount - 1) {
                // The last child's row is closed here because no later child triggers a wrap. With
                // no children the loop never runs, so width and height stay 0.
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
        }
        // The super call only records a temporary size, which the next line replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An EXACTLY spec keeps the parent's size; AT_MOST and UNSPECIFIED take the computed
        // content size.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize
                : width, heightMode == MeasureSpec.EXACTLY ? heightSize : height);
    }
}
