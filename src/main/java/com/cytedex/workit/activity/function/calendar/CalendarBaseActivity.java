/*
 * Shows one month as a seven-column grid inside a ViewFlipper and moves between months on arrow
 * clicks or horizontal flings, loading that month's marked days from the server. The constructor
 * fixes today's year, month and day, and initView builds the first grid once the views are bound.
 * Each move first changes currentYear and currentMonth with wrap-around and sends the month
 * request. It then builds a new grid and adapter and animates the flipper over to them. The
 * response comes back through deliverMonthData to bindMonthData.
 */
package com.cytedex.workit.activity.function.calendar;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.rest.domain.page.PageCalendarVo;
import com.cytedex.rest.domain.vo.CalendarVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.adapter.CalendarAdapter;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@EActivity(R.layout.calendar)
public class CalendarBaseActivity
    extends BaseActivity
    implements View.OnClickListener
{

    @ViewById(R.id.flipper)
    ViewFlipper flipper;
    @ViewById(R.id.currentMonth)
    LthjTextView currentMonthText;
    @ViewById(R.id.prevMonth)
    ImageView prevMonthButton;
    @ViewById(R.id.nextMonth)
    ImageView nextMonthButton;

    /**
     * Read by CalendarTouchListener on every touch, and null until initView sets it.
     */
    GestureDetector gestureDetector = null;
    /**
     * Replaced on each month change; CalendarItemClickListener and bindMonthData read whichever
     * adapter the field holds at that moment.
     */
    CalendarAdapter gridAdapter = null;
    private GridView gridView = null;
    private int weekOffset = 0;
    private int currentYear = 0;
    private String todayText = "";
    /**
     * Private and never reassigned in this class, so it stays 0 and the arrow handlers add the new
     * grid at index 1, the same as the fling handler's literal 0.
     */
    private int viewIndex = 0;

    long timestamp;
    /**
     * Net count of months moved since the screen opened, +1 for each next and −1 for each
     * previous, passed to every new CalendarAdapter along with the current year and month.
     */
    private int monthOffset = 0;
    int currentMonth = 0;
    private int currentDay = 0;

    public CalendarBaseActivity() {
        super();
        Date date = new Date();
        // The pattern has no zero padding, so splitting on "-" yields the year, then the month
        // 1–12 and the day as plain numbers ready for parseInt.
        todayText = new SimpleDateFormat("yyyy-M-d").format(date);
        currentYear = Integer.parseInt(todayText.split("-")[0]);
        currentMonth = Integer.parseInt(todayText.split("-")[1]);
        currentDay = Integer.parseInt(todayText.split("-")[2]);
    }

    // Lets the request callback hand the loaded month to this activity.
    static void deliverMonthData(CalendarBaseActivity activity, PageCalendarVo data) {
        activity.bindMonthData(data);
    }

    @org.androidannotations.annotations.AfterViews
    void initView() {
        timestamp = AppConfig.getUserId();
        UiHelper.getInstance().setTitle(this, "日历", false);
        bindNavigationClicks();
        // The detector must exist before any touch reaches the grid, because the grid's touch
        // listener calls it directly.
        gestureDetector = new GestureDetector(this, new MonthFlingListener());
        // Clears any earlier child so the first grid sits at index 0, which the later add-at-1
        // then remove-at-0 sequence relies on.
        flipper.removeAllViews();
        gridAdapter = new CalendarAdapter(this, getResources(), monthOffset, weekOffset, currentYear, currentMonth, currentDay);
        buildGridView();
        gridView.setAdapter(gridAdapter);
        flipper.addView(gridView, 0);
        updateMonthTitle(currentMonthText);
        loadMonthData(timestamp, currentYear, currentMonth);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prevMonth:
                // Going back from month 1 wraps to month 12 of the previous year; otherwise only
                // the month drops by one.
                if (currentMonth != 1) {
                    currentMonth--;
                } else {
                    currentYear--;
                    currentMonth = 12;
                }
                // The request goes out before the grid is rebuilt, so bindMonthData marks
                // whichever adapter gridAdapter holds when the response is handled.
                loadMonthData(timestamp, currentYear, currentMonth);
                showPreviousMonth(viewIndex);
                break;
            case R.id.nextMonth:
                // Going forward from month 12 wraps to month 1 of the next year.
                if (currentMonth != 12) {
                    currentMonth++;
                } else {
                    currentYear++;
                    currentMonth = 1;
                }
                loadMonthData(timestamp, currentYear, currentMonth);
                showNextMonth(viewIndex);
                break;
        }
    }

    private void buildGridView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        Display display = getWindowManager().getDefaultDisplay();
        int columnWidth = display.getWidth();
        int columnHeight = display.getHeight();
        gridView = new GridView(this);
        gridView.setNumColumns(7);
        gridView.setColumnWidth(40);
        if (columnWidth == 720 && columnHeight == 1280) {
            gridView.setColumnWidth(40);
        }
        gridView.setGravity(Gravity.CENTER_VERTICAL);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setVerticalSpacing(1);
        gridView.setHorizontalSpacing(1);
        // Touches go to the gesture detector so that a swipe over the grid can change the month;
        // item clicks open the day's task screen.
        gridView.setOnTouchListener(new CalendarTouchListener(this));
        gridView.setOnItemClickListener(new CalendarItemClickListener(this));
        gridView.setLayoutParams(params);
    }

    private void showNextMonth(int direction) {
        // A fresh GridView is built for each month so that the old one stays on screen while the
        // flipper animates from it to the new one.
        buildGridView();
        monthOffset++;
        gridAdapter = new CalendarAdapter(this, getResources(), monthOffset, weekOffset, currentYear, currentMonth, currentDay);
        gridView.setAdapter(gridAdapter);
        updateMonthTitle(currentMonthText);
        // With the current grid at index 0, direction 0 adds the new grid at index 1. showNext
        // moves to it, and removing index 0 drops the old grid, which leaves the new one as the
        // only child at index 0 again.
        flipper.addView(gridView, direction + 1);
        flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
        flipper.showNext();
        flipper.removeViewAt(0);
    }

    private void showPreviousMonth(int direction) {
        buildGridView();
        monthOffset--;
        gridAdapter = new CalendarAdapter(this, getResources(), monthOffset, weekOffset, currentYear, currentMonth, currentDay);
        gridView.setAdapter(gridAdapter);
        updateMonthTitle(currentMonthText);
        flipper.addView(gridView, direction + 1);
        flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
        // From child 0, showPrevious wraps round to the last child, the new grid at index 1; the
        // old grid is then removed as in showNextMonth, but with right-side animations.
        flipper.showPrevious();
        flipper.removeViewAt(0);
    }

    private void loadMonthData(Long timestamp, Integer year, Integer month) {
        showLoading();
        RequestParams params = new RequestParams();
        // Year and month go in as request parameters, and the user id is read from SPUtils under
        // "USER_ID".
        params.putInt("year", year);
        params.putInt("month", month);
        params.putString("uid", SPUtils.getInstance().getInt("USER_ID"));
        HttpUtils.getInstance().postWithParams(this, "rest/task/month.htm", params, new CalendarDataCallback(this));
    }

    private void bindMonthData(PageCalendarVo data) {
        if (data != null) {
            // The cast needs getList to return an ArrayList; a null page or a null list leaves the
            // current marks unchanged.
            ArrayList<CalendarVo> datas = (ArrayList<CalendarVo>) data.getList();
            if (datas != null) {
                gridAdapter.setMarkedDays(datas);
            }
        }
    }

    private void bindNavigationClicks() {
        prevMonthButton.setOnClickListener(this);
        nextMonthButton.setOnClickListener(this);
    }

    public void updateMonthTitle(TextView view) {
        StringBuffer buffer = new StringBuffer();
        // Appends the year, "年", the month, "月" and a tab; month 3 shows as 3 after the year, with
        // no zero padding.
        view.setText(buffer.append(currentYear).append("年").append(currentMonth).append("月").append("\t"));
    }

    private class MonthFlingListener
        extends GestureDetector.SimpleOnGestureListener
    {

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            // The distance is start X minus end X. Starting at 400 and ending at 200 gives 200 >
            // 120, a leftward swipe that moves to the next month. A rightward swipe of more than
            // 120 pixels moves back, and anything shorter returns false, so the touch is not
            // consumed.
            if ((event1.getX() - event2.getX()) > 120) {
                if (currentMonth != 12) {
                    currentMonth++;
                } else {
                    currentYear++;
                    currentMonth = 1;
                }
                loadMonthData(timestamp, currentYear, currentMonth);
                showNextMonth(0);
                return true;
            } else if ((event1.getX() - event2.getX()) < -120) {
                if (currentMonth != 1) {
                    currentMonth--;
                } else {
                    currentYear--;
                    currentMonth = 12;
                }
                loadMonthData(timestamp, currentYear, currentMonth);
                showPreviousMonth(0);
                return true;
            }
            return false;
        }
    }

}
