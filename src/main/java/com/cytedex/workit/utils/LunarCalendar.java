package com.cytedex.workit.utils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Converts a solar (Gregorian) date of the years 1900 to 2100 into the Chinese lunar calendar:
 * lunar year (stem-branch and animal), month, day, festivals and solar terms. getLunarDate
 * remembers the date it converted, and getLunarYear, getFestival, getSolarTerm and festivalIndex
 * then describe that date.
 */
public class LunarCalendar {

    /**
     * One entry per lunar year from 1900: bits 4-15 hold the month lengths (1 = 30 days) from
     * the first month on, bits 0-3 the leap month (0 = none), bit 16 the leap month's length.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520};

    /**
     * Minutes from the first solar term of a year (小寒) to each of the 24 terms.
     */
    private static final int[] TERM_MINUTES = {
            0, 21208, 42467, 63836, 85337, 107014, 128867, 150921, 173149, 195551, 218072, 240693,
            263343, 285989, 308563, 331033, 353350, 375494, 397447, 419210, 440795, 462224, 483532, 504758};

    private static final String[] TERM_NAMES = {
            "小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
            "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};

    private static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    private static final String[] MONTH_NAMES = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DAY_UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * Lunar festivals as month-day (month * 100 + day) and name; 除夕 is handled apart, since it
     * falls on the 29th or the 30th.
     */
    private static final int[] LUNAR_FESTIVAL_DATES = {101, 115, 505, 707, 815, 909, 1208};
    private static final String[] LUNAR_FESTIVAL_NAMES = {"春节", "元宵节", "端午节", "七夕", "中秋节", "重阳节", "腊八节", "除夕"};
    private static final int[] SOLAR_FESTIVAL_DATES = {101, 214, 308, 312, 401, 501, 504, 601, 701, 801, 910, 1001, 1225};
    private static final String[] SOLAR_FESTIVAL_NAMES = {"元旦", "情人节", "妇女节", "植树节", "愚人节", "劳动节", "青年节",
            "儿童节", "建党节", "建军节", "教师节", "国庆节", "圣诞节"};

    /**
     * 1-based position of the last converted date's lunar festival in the festival list (春节 1 ...
     * 除夕 8), or 0 when the date has none.
     */
    public int festivalIndex;

    private int solarYear;
    private int solarMonth;
    private int solarDay;
    private int lunarYear;
    private int lunarMonth;
    private int lunarDay;
    private boolean leap;

    /**
     * Converts the date and returns its lunar text: with isday the month and day ("三月初五"),
     * without it the day alone ("初五"), or the month name on the first day of a month.
     */
    public String getLunarDate(int year, int month, int day, boolean isday) {
        convert(year, month, day);
        if (isday) {
            return monthName() + dayName(lunarDay);
        }
        return lunarDay == 1 ? monthName() : dayName(lunarDay);
    }

    /**
     * The stem-branch name of the last converted date's lunar year, e.g. "甲辰年".
     */
    public String getLunarYear() {
        return cyclical(lunarYear) + "年";
    }

    /**
     * The stem-branch name and animal of a year, e.g. "甲辰龙年" for 2024.
     */
    public String getLunarText(int year) {
        return cyclical(year) + ANIMALS[((year - 4) % 12 + 12) % 12] + "年";
    }

    /**
     * The festival of the last converted date, lunar first, or "" when it has none.
     */
    public String getFestival() {
        if (festivalIndex > 0) {
            return LUNAR_FESTIVAL_NAMES[festivalIndex - 1];
        }
        int key = solarMonth * 100 + solarDay;
        for (int i = 0; i < SOLAR_FESTIVAL_DATES.length; i++) {
            if (SOLAR_FESTIVAL_DATES[i] == key) {
                return SOLAR_FESTIVAL_NAMES[i];
            }
        }
        return "";
    }

    /**
     * The two solar terms of the last converted date's month in the given year, with their days,
     * e.g. "4日立春 19日雨水".
     */
    public String getSolarTerm(int year) {
        int first = (solarMonth - 1) * 2;
        return termDay(year, first) + "日" + TERM_NAMES[first] + " " + termDay(year, first + 1) + "日" + TERM_NAMES[first + 1];
    }

    /**
     * The lunar day of a solar date, e.g. "初五".
     */
    public String getLunarDay(int year, int month, int day) {
        convert(year, month, day);
        return dayName(lunarDay);
    }

    /**
     * The lunar month of a solar date, e.g. "三月" or "闰四月".
     */
    public String getLunarMonth(int year, int month, int day) {
        convert(year, month, day);
        return monthName();
    }

    /**
     * Finds the lunar date of the solar date (month 1-based) by counting the days from
     * 1900-01-31, the first day of the lunar year 1900.
     */
    private void convert(int year, int month, int day) {
        Calendar solar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        solar.clear();
        solar.set(year, month - 1, day);
        // the calendar normalises day 0 or day 32, so keep what it made of them
        solarYear = solar.get(Calendar.YEAR);
        solarMonth = solar.get(Calendar.MONTH) + 1;
        solarDay = solar.get(Calendar.DAY_OF_MONTH);
        Calendar base = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        base.clear();
        base.set(1900, Calendar.JANUARY, 31);
        int offset = (int) ((solar.getTimeInMillis() - base.getTimeInMillis()) / 86400000L);

        int y = 1900;
        int daysOfYear = 0;
        while (y < 2101 && offset > 0) {
            daysOfYear = yearDays(y);
            offset -= daysOfYear;
            y++;
        }
        if (offset < 0) {
            offset += daysOfYear;
            y--;
        }
        lunarYear = y;

        int leapMonth = leapMonth(y);
        leap = false;
        int m = 1;
        int daysOfMonth = 0;
        while (m < 13 && offset > 0) {
            if (leapMonth > 0 && m == leapMonth + 1 && !leap) {
                // the leap month comes right after the month it repeats
                m--;
                leap = true;
                daysOfMonth = leapDays(y);
            } else {
                daysOfMonth = monthDays(y, m);
            }
            if (leap && m == leapMonth + 1) {
                leap = false;
            }
            offset -= daysOfMonth;
            m++;
        }
        if (offset == 0 && leapMonth > 0 && m == leapMonth + 1) {
            if (leap) {
                leap = false;
            } else {
                leap = true;
                m--;
            }
        }
        if (offset < 0) {
            offset += daysOfMonth;
            m--;
        }
        lunarMonth = m;
        lunarDay = offset + 1;

        festivalIndex = 0;
        if (!leap) {
            int key = lunarMonth * 100 + lunarDay;
            for (int i = 0; i < LUNAR_FESTIVAL_DATES.length; i++) {
                if (LUNAR_FESTIVAL_DATES[i] == key) {
                    festivalIndex = i + 1;
                }
            }
            if (lunarMonth == 12 && lunarDay == monthDays(lunarYear, 12)) {
                festivalIndex = LUNAR_FESTIVAL_NAMES.length;
            }
        }
    }

    private static int yearDays(int y) {
        int sum = 348;
        for (int bit = 0x8000; bit > 0x8; bit >>= 1) {
            if ((LUNAR_INFO[y - 1900] & bit) != 0) {
                sum++;
            }
        }
        return sum + leapDays(y);
    }

    private static int leapMonth(int y) {
        return LUNAR_INFO[y - 1900] & 0xf;
    }

    private static int leapDays(int y) {
        if (leapMonth(y) == 0) {
            return 0;
        }
        return (LUNAR_INFO[y - 1900] & 0x10000) != 0 ? 30 : 29;
    }

    private static int monthDays(int y, int m) {
        return (LUNAR_INFO[y - 1900] & (0x10000 >> m)) != 0 ? 30 : 29;
    }

    /**
     * The day of the month (solar) on which term n (0 = 小寒) falls in the year.
     */
    private static int termDay(int year, int n) {
        Calendar base = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        base.clear();
        base.set(1900, Calendar.JANUARY, 6, 2, 5);
        long millis = (long) (31556925974.7 * (year - 1900)) + TERM_MINUTES[n] * 60000L + base.getTimeInMillis();
        Calendar term = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        term.setTimeInMillis(millis);
        return term.get(Calendar.DAY_OF_MONTH);
    }

    private static String cyclical(int year) {
        int num = year - 1864;
        return STEMS[((num % 10) + 10) % 10] + BRANCHES[((num % 12) + 12) % 12];
    }

    private String monthName() {
        return (leap ? "闰" : "") + MONTH_NAMES[lunarMonth - 1] + "月";
    }

    private static String dayName(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return DAY_TENS[day / 10] + DAY_UNITS[(day - 1) % 10];
    }
}
