/*
 * Drives a month pager and a week pager that share the marked-date list and this fragment's
 * handler. onActivityCreated fills year and month with today's values and then calls initViews.
 * initViews builds both adapters over four inflated page views each, positions the pagers,
 * attaches the page listeners and requests the current month's marks. The server reply passes
 * through MonthCalendarCallback to updateCalendar, which rewrites markedDates and hands them to
 * the month adapter. The adapters post messages to CalendarHandler, which updates titleView,
 * reports the selected date to dateListener and pages the month view; page indexes count from the
 * middle page, getCount() / 2, as today's month or week.
 */
package com.cytedex.workit.fragment2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.rest.domain.page.PageCalendarVo;
import com.cytedex.rest.domain.vo.CalendarVo;
import com.cytedex.workit.R;
import com.cytedex.workit.adapter.SignListAdapter;
import com.cytedex.workit.fragment.BaseFragment;
import com.cytedex.workit.network.HttpUtils;
import com.cytedex.workit.network.RequestParams;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.view.calendar.util.CalendarDateHelper;
import com.cytedex.workit.view.pager.PagerListener;
import com.cytedex.workit.view.calendar.CalendarPagerAdapter2;
import com.cytedex.workit.view.calendar.WeekPagerAdapter;
import com.cytedex.workit.view.xiaomicalendar.fragment.widget.HandMoveLayout;
import com.cytedex.workit.view.xiaomicalendar.fragment.widget.HasTwoAdapterViewpager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * A month pager and a week pager over one selected date; onPageSelected realigns the other pager after
 * either one moves.
 */
public class CalendarFragment extends BaseFragment implements PagerListener {

    /**
     * One list object is given to both adapters at construction and later to setMarks.
     * updateCalendar clears and refills it in place rather than replacing it.
     */
    private ArrayList<String> markedDates = new ArrayList<String>();
    /**
     * month is 1-based, since setToday adds one to Calendar.MONTH. Both values are passed to
     * loadMonthData from initViews.
     */
    public Integer year, month;

    CalendarPagerAdapter2 monthAdapter;
    WeekPagerAdapter weekAdapter;
    private List<View> monthViews;

    private HasTwoAdapterViewpager monthPager;
    private HasTwoAdapterViewpager weekPager;
    private SignListAdapter signAdapter;
    HandMoveLayout moveLayout;

    /**
     * These are the what codes for messages sent to the handler. CalendarHandler acts on the
     * title, row-count, next-page and previous-page codes.
     */
    public static final int MSG_UPDATE_TITLE = 90;
    public static final int MSG_SET_ROW_NUM = 91;
    public static final int MSG_NEXT_PAGE = 101;
    public static final int MSG_PREV_PAGE = 102;
    public static final int MSG_RELOAD = 121;
    /**
     * The handler is given to both adapters so they can post the codes above to CalendarHandler.
     */
    Handler handler = new CalendarHandler(this);
    /**
     * Holds the page last computed by onPageSelected and is reset to 0 at the start of each call.
     */
    int targetPage = 0;

    public CalendarFragment() {
    }

    /**
     * Counts whole months from today's month to the month of the month adapter's selected date,
     * then offsets the middle page by that count. For example, today in month 3 (MONTH 2) and a
     * selection in month 1 (MONTH 0) of the next year give 1*12 + 0 - 2 = 10, so the result is
     * middle + 10.
     */
    private int computeMonthIndex() {
        Calendar cal = new GregorianCalendar();
        cal.setTimeInMillis(System.currentTimeMillis());
        String selected = monthAdapter.getSelectedDate();

        Date date = CalendarDateHelper.parseDate(selected);
        GregorianCalendar target = new GregorianCalendar();
        target.setTimeInMillis(date.getTime());
        int diff = (target.get(GregorianCalendar.YEAR) - cal.get(GregorianCalendar.YEAR)) * 12
                + target.get(GregorianCalendar.MONTH) - cal.get(GregorianCalendar.MONTH);
        return monthAdapter.getCount() / 2 + diff;
    }

    /**
     * 计算选中日期所在周的页码
     */
    public int computeWeekIndex() {
        // The anchor is the Sunday that starts this week (today on a Sunday), as in
        // WeekPagerAdapter's middle page.
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTimeInMillis(System.currentTimeMillis());
        int leap = (cal.get(GregorianCalendar.DAY_OF_WEEK)) - 1;
        cal.add(Calendar.DAY_OF_YEAR, -leap);
        String selected = weekAdapter.getSelectedDate();

        Date date = CalendarDateHelper.parseDate(selected);
        GregorianCalendar target = new GregorianCalendar();
        target.setTimeInMillis(date.getTime());

        // The difference is taken in seconds and then cut to whole days toward zero, so 3.5 days
        // ahead counts as 3 and 2.5 days behind counts as -2.
        int offset = (int) (target.getTime().getTime() / 1000) - (int) (cal.getTime().getTime() / 1000);
        int offsetDate = offset / 60 / 60 / 24;
        int index = 0;
        if (Math.abs(offsetDate) % 7 == 0) {
            index = Math.abs(offsetDate) / 7;
        } else {
            index = Math.abs(offsetDate) / 7;
        }
        // Dates before the anchor (the anchor's own Sunday included, as its midnight comes first)
        // sit one page further left, e.g. offsetDate 9 gives middle + 1 and offsetDate -3 gives
        // middle - 1.
        if (offset > 0) {
            return weekAdapter.getCount() / 2 + index;
        } else {
            return weekAdapter.getCount() / 2 - index - 1;
        }

    }

    /**
     * Supplies the TextView that CalendarHandler and MonthPageChangeListener write titles to. The
     * no-argument constructor leaves it null.
     */
    @SuppressLint("ValidFragment")
    public CalendarFragment(TextView title) {
        titleView = title;
    }

    public void initViews() {

        moveLayout = (HandMoveLayout) getView().findViewById(R.id.handmovelayout);
        monthPager = (HasTwoAdapterViewpager) getView().findViewById(R.id.calendar_viewpager);
        weekPager = (HasTwoAdapterViewpager) getView().findViewById(R.id.calendar_viewpager_week);

        monthPager.setListener(this);

        weekPager.setListener(this);

        monthViews = new ArrayList<View>();

        // The month adapter receives these four inflated views, and the week adapter gets a second
        // set of four below.
        LinearLayout l0 = (LinearLayout) View.inflate(getActivity(), R.layout.mouth, null);
        LinearLayout l1 = (LinearLayout) View.inflate(getActivity(), R.layout.mouth, null);
        LinearLayout l2 = (LinearLayout) View.inflate(getActivity(), R.layout.mouth, null);
        LinearLayout l3 = (LinearLayout) View.inflate(getActivity(), R.layout.mouth, null);
        monthViews.add(l0);
        monthViews.add(l1);
        monthViews.add(l2);
        monthViews.add(l3);
        //最后一个参数为显示哪些标签

        monthAdapter = new CalendarPagerAdapter2(monthViews, getActivity(), markedDates);
        monthAdapter.setTitle("CalendarTwoFragment");
        monthAdapter.setHandler(handler);
        List<View> views = new ArrayList<View>();

        LinearLayout w1 = (LinearLayout) View.inflate(getActivity(), R.layout.week, null);
        LinearLayout w2 = (LinearLayout) View.inflate(getActivity(), R.layout.week, null);
        LinearLayout w3 = (LinearLayout) View.inflate(getActivity(), R.layout.week, null);
        LinearLayout w4 = (LinearLayout) View.inflate(getActivity(), R.layout.week, null);
        views.add(w1);
        views.add(w2);
        views.add(w3);
        views.add(w4);
        //最后一个参数为显示哪些标签
        weekAdapter = new WeekPagerAdapter(views, getActivity(), markedDates);
        weekAdapter.setHandler(handler);

        monthPager.setAdapter(monthAdapter);
        monthPager.setCurrentItem(1200, true);

        weekPager.setAdapter(weekAdapter);
        // The week pager opens on its middle page, which computeWeekIndex treats as the current
        // week.
        weekPager.setCurrentItem(weekAdapter.getCount() / 2);

        GregorianCalendar today = new GregorianCalendar();
        today.setTimeInMillis(System.currentTimeMillis());
        // The listeners are attached after the initial setCurrentItem calls, so those jumps do not
        // reach them. The first month's marks therefore come from the explicit loadMonthData call
        // below.
        monthPager.setOnPageChangeListener(new MonthPageChangeListener(this));

        weekPager.setOnPageChangeListener(new WeekPageChangeListener(this));

        // year and month must already hold values here, which onActivityCreated ensures by calling
        // setToday first.
        loadMonthData(AppConfig.getUserId(), year, month);

    }

    /**
     * Moves one month back with a smooth scroll, after which MonthPageChangeListener retitles the
     * view and reloads its marks. Before initViews the pager is null and nothing happens.
     */
    public void prevMonth() {
        if (monthPager != null) {
            int cur = monthPager.getCurrentItem();
            monthPager.setCurrentItem(cur - 1);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setToday must come before initViews, whose loadMonthData call reads year and month.
        setToday();
        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_calender, container, false);
    }

    /**
     * Moves one month forward and triggers the same retitle and reload; before initViews it does
     * nothing.
     */
    public void nextMonth() {
        if (monthPager != null) {
            int cur = monthPager.getCurrentItem();
            monthPager.setCurrentItem(cur + 1);
        }
    }

    /**
     * Stores the current year and the 1-based month, so Calendar.MONTH 0 becomes month 1.
     */
    public void setToday() {
        final Calendar today = Calendar.getInstance();
        this.year = today.get(Calendar.YEAR);
        this.month = today.get(Calendar.MONTH) + 1;
    }

    public interface DateSelectListener {
        public void onDateSelected(Long time);
    }

    /**
     * Receives the selected date as epoch millis from CalendarHandler's title message. It may stay
     * null, and the handler checks for that.
     */
    public DateSelectListener dateListener;

    public void setDateListener(DateSelectListener listener) {
        this.dateListener = listener;
    }

    public TextView titleView;

    @Override
    public void onPageSelected(ViewPager viewPager) {
        //跳转到同一天，刷新其它Viewpager
        targetPage = 0;
        // The adapter type tells which pager moved. The month pager is realigned by
        // computeMonthIndex, and any other pager by computeWeekIndex.
        if (viewPager.getAdapter() instanceof CalendarPagerAdapter2) {
            //月
            targetPage = computeMonthIndex();
            int current = viewPager.getCurrentItem();
            viewPager.setCurrentItem(targetPage, false);
            // For a move of at most one page, the current page and both neighbours are
            // instantiated again before notifyDataSetChanged. Longer jumps rely on
            // notifyDataSetChanged alone.
            if (Math.abs(current - targetPage) <= 1) {
                monthAdapter.instantiateItem(viewPager, viewPager.getCurrentItem() - 1);
                monthAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                monthAdapter.instantiateItem(viewPager, viewPager.getCurrentItem() + 1);
            }
            monthAdapter.notifyDataSetChanged();
        } else {
            targetPage = computeWeekIndex();
            // The Sunday test reads the month adapter's selected date, while computeWeekIndex
            // reads the week adapter's.
            Date date = CalendarDateHelper.parseDate(monthAdapter.getSelectedDate());
            //返回选择日期是星期几
            String w = CalendarDateHelper.getWeekName(date);
            //周日情况,直接＋１跳到下一周
            if (w.equals("星期日")) {
                targetPage += 1;
            }
            int current = viewPager.getCurrentItem();
            viewPager.setCurrentItem(targetPage, false);
            //在两侧填充
            if (Math.abs(current - targetPage) <= 1) {
                weekAdapter.instantiateItem(viewPager, viewPager.getCurrentItem() - 1);
                weekAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                weekAdapter.instantiateItem(viewPager, viewPager.getCurrentItem() + 1);
            }
            weekAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取 月  的内容
     *
     * @param longtime getLastTime
     * @param year
     * @param month
     */
    public void loadMonthData(Long longtime, Integer year, Integer month) {

        // This showProgress call is matched by hideProgress on both the success and failure paths
        // of MonthCalendarCallback.
        showProgress();
        RequestParams params = new RequestParams();
        // The uid sent is the USER_ID int from SPUtils; the longtime argument is not read.
        params.putString("uid", String.valueOf(SPUtils.getInstance().getInt("USER_ID")));
        params.putInt("year", year);
        params.putInt("month", month);

        // The reply arrives in MonthCalendarCallback, which passes it on to updateCalendar.
        HttpUtils.getInstance().postWithParams(this, "rest/task/month.htm", params, new MonthCalendarCallback(this));
    }

    public void updateCalendar(PageCalendarVo vo) {
        // A null reply or a non-zero error code leaves the current marks untouched.
        if (vo == null || vo.getErrorCode() != 0) return;
        final ArrayList<CalendarVo> calendarVos = (ArrayList<CalendarVo>) vo.getList();
        if (calendarVos.size() != 0) {
            System.out.println("==========calendarVos=" + calendarVos.size());

            markedDates.clear();
            for (CalendarVo calendarVO : calendarVos) {
                // Each entry's day is formatted as yyyy-MM-dd, and a repeated day is added again
                // rather than merged.
                String endDay = TimeUtil.formatWithPattern(calendarVO.getDay(), "yyyy-MM-dd");
                markedDates.add(endDay);
            }
        } else {
            markedDates.clear();
        }
        System.out.println("=========updataUI=" + markedDates.size());

        // Only the month adapter is given the new marks here.
        monthAdapter.setMarks(markedDates);
    }
}
