package com.cytedex.workit.view.calendar.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The calendar pagers key their day cells by the date as "yyyy-MM-dd"; this formats and parses
 * those keys and names the weekdays.
 */
public class CalendarDateHelper {

    private static final String PATTERN = "yyyy-MM-dd";
    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * The day key of the calendar's date, e.g. "2024-03-05".
     */
    public static String format(Calendar calendar) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * The same day key as format.
     */
    public static String formatDate(Calendar calendar) {
        return format(calendar);
    }

    /**
     * The start of the day a key names; an unreadable key gives the current time.
     */
    public static Date parseDate(String key) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(key);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * The weekday of the date, "星期日" to "星期六".
     */
    public static String getWeekName(Date date) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(date);
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
