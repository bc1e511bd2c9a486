package com.cytedex.workit.view.xiaomicalendar.fragment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.cytedex.workit.R;

/**
 * Holds the day's list below the calendar and switches the calendar between the month grid and
 * the week row: a drag up on it folds the month into the week of the selected day, a drag down
 * opens the month again. The pager that comes into view is moved to the selected day.
 */
public class HandMoveLayout extends FrameLayout {

    private final int touchSlop;
    private float downY;
    private boolean weekMode = false;
    private boolean modeApplied = false;
    /**
     * The row (0 to 5) of the selected day in the month grid.
     */
    private int rowNum = 0;

    public HandMoveLayout(Context context) {
        this(context, null);
    }

    public HandMoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRowNum(Integer rowNum) {
        this.rowNum = rowNum == null ? 0 : rowNum;
    }

    public int getRowNum() {
        return rowNum;
    }

    public boolean isWeekMode() {
        return weekMode;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!modeApplied) {
            modeApplied = true;
            post(() -> applyMode(false));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                // only a clear vertical drag that changes the mode is taken from the list
                if ((dy < -touchSlop * 3 && !weekMode) || (dy > touchSlop * 3 && weekMode && !canChildScrollUp())) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                if (dy < -touchSlop && !weekMode) {
                    showWeek();
                } else if (dy > touchSlop && weekMode) {
                    showMonth();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }

    public void showWeek() {
        weekMode = true;
        applyMode(true);
    }

    public void showMonth() {
        weekMode = false;
        applyMode(true);
    }

    private void applyMode(boolean sync) {
        View root = getRootView();
        View month = root.findViewById(R.id.calendar_viewpager);
        View week = root.findViewById(R.id.calendar_viewpager_week);
        if (month == null || week == null) {
            return;
        }
        month.setVisibility(weekMode ? View.GONE : View.VISIBLE);
        week.setVisibility(weekMode ? View.VISIBLE : View.GONE);
        View shown = weekMode ? week : month;
        if (sync && shown instanceof HasTwoAdapterViewpager) {
            ((HasTwoAdapterViewpager) shown).syncPage();
        }
    }
}
