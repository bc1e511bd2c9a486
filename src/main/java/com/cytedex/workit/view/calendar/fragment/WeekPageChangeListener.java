package com.cytedex.workit.view.calendar.fragment;

import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;
import java.util.GregorianCalendar;

class WeekPageChangeListener implements ViewPager.OnPageChangeListener {
    final  CalendarFragment fragment;

    WeekPageChangeListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int diffDayOfWeekHome = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // Same anchor as WeekPagerAdapter.instantiateItem: the Sunday that starts this week, today
        // on Sundays. Page i is (i - count/2) weeks from it.
        calendar.add(Calendar.DATE, -diffDayOfWeekHome);
        calendar.add(Calendar.DATE, -( (fragment.weekAdapter.getCount() / 2 - i)*7));
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
