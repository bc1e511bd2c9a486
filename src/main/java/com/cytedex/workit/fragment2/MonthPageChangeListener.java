/*
 * Retitles the month view and requests its marks each time the month pager selects a new page.
 */
package com.cytedex.workit.fragment2;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.cytedex.workit.utils.AppConfig;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 月视图翻页处理
 *
 */
class MonthPageChangeListener implements ViewPager.OnPageChangeListener {
    final CalendarFragment calendarFragment;

    MonthPageChangeListener(CalendarFragment calendarFragment) {
        this.calendarFragment = calendarFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Logs the page index on every scroll callback.
        Log.d("position", Integer.toString(position));
    }

    @Override
    public void onPageSelected(int position) {
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTimeInMillis(System.currentTimeMillis());
        // Pages count in months from the middle page, which stands for today's month. With middle
        // m, position m - 2 adds -2 months and position m + 1 adds one month.
        gc.add(GregorianCalendar.MONTH, -(calendarFragment.monthAdapter.getCount() / 2 - position));
        int yearTmp = gc.get(Calendar.YEAR);
        int monthTmp = gc.get(Calendar.MONTH) + 1;
        //跳转
        calendarFragment.titleView.setText(yearTmp + "年" + monthTmp + "月");
        calendarFragment.loadMonthData(AppConfig.getUserId(), Integer.valueOf(yearTmp), Integer.valueOf(monthTmp));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
