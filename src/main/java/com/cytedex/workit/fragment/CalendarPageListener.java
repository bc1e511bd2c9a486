/*
 * Keeps a CalendarFragment's title and data in step with its month pager by turning each selected
 * page into a year and month relative to today, showing it and passing it to loadCalendar.
 */
package com.cytedex.workit.fragment;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.cytedex.workit.utils.AppConfig;

import java.util.Calendar;
import java.util.GregorianCalendar;

class CalendarPageListener implements ViewPager.OnPageChangeListener {
  private final CalendarFragment calendarFragment;

  CalendarPageListener(CalendarFragment calendarFragment) {
    this.calendarFragment = calendarFragment;
  }

  @Override
  public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

    Log.d("position", Integer.toString(position)) ;
  }

  @Override
  public void onPageSelected(final int position) {
    GregorianCalendar gc = new GregorianCalendar() ;
    gc.setTimeInMillis(System.currentTimeMillis());
    // The middle page (count / 2) is the current month. With 1000 pages, position 499 gives -(500
    // - 499) = -1, the previous month, and position 502 gives +2.
    gc.add(Calendar.MONTH, -(calendarFragment.monthAdapter.getCount() / 2 - position));
    int year = gc.get(Calendar.YEAR);
    // Calendar.MONTH counts from zero, so 1 is added for both the title and loadCalendar.
    int month = gc.get(Calendar.MONTH) + 1;
    calendarFragment.titleView.setText(year + "年" + month + "月");
    calendarFragment.loadCalendar(AppConfig.getUserId(), year, month);
  }

  @Override
  public void onPageScrollStateChanged(final int state) {
  }
}
