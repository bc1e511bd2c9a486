/*
 * When a page is selected, computes a date from today. The day of week is renumbered Monday 1 to
 * Sunday 7, and the calendar steps back that many days to the Sunday before today. It then moves
 * seven days back for each page the position lies before the adapter's middle page, or forward
 * after it. Example: count 100 and position 48 give 14 more days back.
 */
package com.cytedex.workit.fragment;

import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;
import java.util.GregorianCalendar;

class WeekPageChangeListener implements ViewPager.OnPageChangeListener {
    final CalendarFragment owner;

    WeekPageChangeListener(CalendarFragment calendarFragment) {
        owner = calendarFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int day_of_week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0) {
            day_of_week = 7;
        }
        calendar.add(Calendar.DATE, -day_of_week);
        int days = (owner.weekAdapter.getCount() / 2 - position) * 7;
        calendar.add(Calendar.DATE, -days);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
