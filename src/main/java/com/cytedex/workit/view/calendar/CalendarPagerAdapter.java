package com.cytedex.workit.view.calendar;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Base of the month and the week pager adapters. The selected day is shared by both, so that a
 * day picked in one is the selected day in the other.
 */
public abstract class CalendarPagerAdapter extends PagerAdapter {

    /**
     * The day key (CalendarDateHelper.format) of the selected day.
     */
    public static String selectedDate = "";
    /**
     * Set once the user has picked a day by hand.
     */
    public static boolean dateClicked = false;

    /**
     * The day key of the cell that was drawn as selected, to restore its look when another is
     * picked.
     */
    String selectedKey = "";
}
