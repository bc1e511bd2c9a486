/*
 * For each newly selected week page, steps a calendar back from today to the start of a week and
 * then by seven days for every page away from the middle page.
 */
package com.cytedex.workit.fragment2;

import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 周视图翻页处理
 *
 */
class WeekPageChangeListener implements ViewPager.OnPageChangeListener {

    final CalendarFragment calendarFragment;

    WeekPageChangeListener(CalendarFragment calendarFragment) {
        this.calendarFragment = calendarFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTimeInMillis(System.currentTimeMillis());
        int leap = (gc.get(Calendar.DAY_OF_WEEK)) - 1;
        // On a Sunday, DAY_OF_WEEK 1 gives leap 0, which is replaced by 7, so the step goes back
        // to the previous Sunday. computeWeekIndex instead keeps today itself as its anchor.
        if (leap == 0) {
            leap = 7;
        }
        gc.add(Calendar.DAY_OF_YEAR, -leap);
        // With middle m, position m - 1 moves a further 7 days back and position m + 1 moves 7
        // days forward.
        gc.add(Calendar.DAY_OF_YEAR, -(calendarFragment.weekAdapter.getCount() / 2 - position) * 7);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
