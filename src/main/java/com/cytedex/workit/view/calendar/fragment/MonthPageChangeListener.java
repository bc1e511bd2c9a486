/*
 * Logs each scroll position. On selection it works out the calendar year and 1-based month of page
 * i, counted from the current month at the middle page. Example: i = count/2 - 1 is one month
 * before today.
 */
package com.cytedex.workit.view.calendar.fragment;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;
import java.util.GregorianCalendar;

class MonthPageChangeListener implements ViewPager.OnPageChangeListener {
    final  CalendarFragment fragment;

    MonthPageChangeListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        Log.d("position", Integer.toString(i));
    }

    @Override
    public void onPageSelected(int i) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.MONTH, -(fragment.monthAdapter.getCount() / 2 - i));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
