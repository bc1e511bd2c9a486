/*
 * Calendar arithmetic for month views: a Gregorian leap-year test, the length of a month, and the
 * weekday index of a month's first day; the last two also keep their result in instance fields.
 */
package com.cytedex.workit.utils;

import java.util.Calendar;

public class CalendarUtil {
    private int daysInMonth = 0;
    private int firstDayOfWeek = 0;

    public CalendarUtil() {}

    public boolean isLeapYear(int year) {

        // Century years are leap only when divisible by 400 (2000 yes, 1900 no); other years are
        // leap when divisible by 4.
        if ((year % 100 == 0) && (year % 400 == 0))
            return true;
        else if ((year % 100 != 0) && (year % 4 == 0))
            return true;
        else
            return false;
    }

    public int getDaysInMonth(boolean isLeapYear, int month) {

        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysInMonth = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysInMonth = 30;
                break;
            case 2:
                // Callers pass the result of isLeapYear here, so February gets 29 days only in
                // leap years.
                if (isLeapYear)
                    daysInMonth = 29;
                else
                    daysInMonth = 28;
                break;
            default:
                break;
        }

        return daysInMonth;
    }

    public int getFirstDayOfWeek(int year, int month){
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, so month 3 (March) becomes index 2, and day 1 picks that
        // month's first day.
        c.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0 for Sunday
        // through 6 for Saturday.
        firstDayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        return firstDayOfWeek;
    }
}
