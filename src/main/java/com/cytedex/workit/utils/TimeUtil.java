/*
 * Converts between epoch milliseconds, Calendar fields and date strings in several fixed patterns,
 * mostly Chinese-labelled yyyy年MM月dd日 forms and ISO yyyy-MM-dd, all in the device's default time
 * zone. Every method builds its own SimpleDateFormat or Calendar, so no state is shared between
 * calls. Most parsers log a failure and fall back to the current time, to 0, or to an empty string
 * instead of throwing. Several helpers chain: the weekday label methods feed
 * formatDateWithWeekdayCn, which appends formatDateTimeCn, and the day-difference checks rely on
 * parseDateTimeCn and startOfToday.
 */
package com.cytedex.workit.utils;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * Uses the same pattern as formatDateTimeCn, applied to the moment of the call. HH is the
     * 24-hour field, so a quarter past nine in the evening shows as 21:15.
     */
    public static String nowDateTime() {
        Date nowDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        String nowTime = formatter.format(nowDate);
        return nowTime;
    }

    public static String nowYearMonthCn() {
        Date nowDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        String nowTime = formatter.format(nowDate);
        return nowTime;
    }

    public static String nowDateCn() {
        Date nowDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        String nowTime = formatter.format(nowDate);
        return nowTime;
    }

    public static String nowYearMonthIso() {
        Date nowDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        String nowTime = formatter.format(nowDate);
        return nowTime;
    }

    public static int currentDayOfMonth() {
        Calendar year = Calendar.getInstance();
        return year.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Calendar.HOUR is the 12-hour field, ranging from 0 to 11, so noon and midnight both return
     * 0.
     */
    public static int currentHour12() {
        Calendar year = Calendar.getInstance();
        return year.get(Calendar.HOUR);
    }

    public static int currentMinute() {
        Calendar year = Calendar.getInstance();
        return year.get(Calendar.MINUTE);
    }

    /**
     * Calendar.MONTH counts January as 0, so the +1 gives months numbered 1 to 12.
     */
    public static int currentMonth() {
        Calendar month = Calendar.getInstance();
        return month.get(Calendar.MONTH) + 1;
    }

    public static String formatTime(long time) {
        Date nowDate = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        String nowTime = formatter.format(nowDate);
        return nowTime;
    }

    /**
     * This is the text that parseDateTimeCn reads back; the round trip drops seconds and
     * milliseconds.
     */
    public static String formatDateTimeCn(long time) {
        Date nowDate = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        String nowTime = formatter.format(nowDate);
        return nowTime;
    }

    /**
     * This is the ISO form that parseDateIsoMillis and formatDateCnFromString read.
     */
    public static String formatDateIso(long time) {
        Date nowDate = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String nowTime = formatter.format(nowDate);
        return nowTime;
    }

    public static int currentYear() {
        Calendar year = Calendar.getInstance();
        return year.get(Calendar.YEAR);
    }

    /**
     * WEEK_OF_YEAR follows the default locale's first day of week and its minimum days in the
     * first week, so days at the very end of a year can report week 1.
     */
    public static int weekOfYear(long time) {
        Date date = new Date(time);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.WEEK_OF_YEAR);
    }

    public static String formatMonthDayTime(long time) {
        Date nowDate = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm");
        String nowTime = formatter.format(nowDate);
        return nowTime;
    }

    /**
     * Only the hour and minute of time are kept. They are put on today's date, and if that moment
     * has already passed it moves to tomorrow, so the result is the wait until the next time the
     * clock shows that value. For example, with time at 08:00 and now at 09:00, today's 08:00 has
     * passed, so the target becomes tomorrow's 08:00 and about 23 hours in millis are returned.
     */
    public static long millisUntilNextTime(long time) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(time);

        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        Calendar calendar1 = Calendar.getInstance(Locale.CHINA);
        calendar1.setTimeInMillis(System.currentTimeMillis());

        calendar1.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar1.set(Calendar.MINUTE, minute);

        long timeA = calendar1.getTimeInMillis();
        long timeB = System.currentTimeMillis();

        if (timeB > timeA) {
            Log.i("dayu", "dayu");
            calendar1.add(Calendar.DAY_OF_MONTH, 1);
            timeA = calendar1.getTimeInMillis();
        }

        // The result is never negative, because a target in the past was moved forward one day
        // above.
        long result = timeA - timeB;
        Log.i("dayu", "budayu");
        return result;
    }

    public static String formatYearMonthCn(long time) {
        Date nowDate = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        String nowTime = formatter.format(nowDate);
        return nowTime;
    }

    public static String formatYearMonthIso(long time) {
        Date nowDate = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        String nowTime = formatter.format(nowDate);
        return nowTime;
    }

    /**
     * Moves the date forward to the Saturday of its week. For example, Monday (2) adds 5, Friday
     * (6) adds 1 and Sunday (1) adds 6, while a Saturday (7) adds a full 7 days to reach the next
     * Saturday. The label comes from formatDateWithWeekdayCn.
     */
    public static String getWeekSaturdayLabel(long time) {
        Calendar cd = Calendar.getInstance();
        cd.setTime(new Date(time));
        int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == 2) {
            cd.add(Calendar.DATE, 5);
        }
        if (dayOfWeek == 3) {
            cd.add(Calendar.DATE, 4);
        }
        if (dayOfWeek == 4) {
            cd.add(Calendar.DATE, 3);
        }
        if (dayOfWeek == 5) {
            cd.add(Calendar.DATE, 2);
        }
        if (dayOfWeek == 6) {
            cd.add(Calendar.DATE, 1);
        }
        if (dayOfWeek == 7) {
            cd.add(Calendar.DATE, 7);
        }
        if (dayOfWeek == 1) {
            cd.add(Calendar.DATE, 6);
        }

        return formatDateWithWeekdayCn(cd.getTimeInMillis());
    }

    /**
     * Any weekday stays on its own date; only Saturday (7, adds 2) and Sunday (1, adds 1) move
     * forward to the following Monday.
     */
    public static String getWeekMondayLabel(long time) {
        Calendar cd = Calendar.getInstance();
        cd.setTime(new Date(time));
        int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == 7) {
            cd.add(Calendar.DATE, 2);
        }
        if (dayOfWeek == 1) {
            cd.add(Calendar.DATE, 1);
        }
        return formatDateWithWeekdayCn(cd.getTimeInMillis());
    }

    /**
     * Builds text of the form M月d日 星期X, then a comma and the full yyyy年MM月dd日 HH:mm of the same
     * instant. The leading M月d日 has no zero padding, while the trailing part pads month and day to
     * two digits.
     */
    public static String formatDateWithWeekdayCn(long time) {

        String weekday = "";
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("M月d日");
        String datetime = formatter.format(date);
        Calendar cd = Calendar.getInstance();
        cd.setTime(date);

        switch (cd.get(Calendar.DAY_OF_WEEK)) {
            case (Calendar.SUNDAY):
                weekday = "星期日";
                break;
            case (Calendar.MONDAY):
                weekday = "星期一";
                break;
            case (Calendar.TUESDAY):
                weekday = "星期二";
                break;
            case (Calendar.WEDNESDAY):
                weekday = "星期三";
                break;
            case (Calendar.THURSDAY):
                weekday = "星期四";
                break;
            case (Calendar.FRIDAY):
                weekday = "星期五";
                break;
            case (Calendar.SATURDAY):
                weekday = "星期六";
                break;
        }
        return datetime + " " + weekday + "," + formatDateTimeCn(time);
    }

    /**
     * The day is read by formatting the date as yyyy-MM-dd and taking the third dash-separated
     * part, so a day printed as 07 parses to 7.
     */
    public static int dayOfMonth(long time) {
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return Integer.parseInt(formatter.format(date).split("-")[2]);
    }

    /**
     * Formatting to yyyy-MM-dd and parsing it back drops the time of day, which gives local
     * midnight of that date. The result is null only if that parse throws.
     */
    public static Date startOfDay(long time) {
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String datetime = formatter.format(date);

        Date today = null;
        try {
            today = formatter.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return today;
    }

    public static String formatDateCn(long time) {
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        return formatter.format(date);
    }

    /**
     * This gives exactly the same output as formatDateTimeCn.
     */
    public static String formatDateTimeCnMinute(long time) {
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return formatter.format(date);
    }

    /**
     * This gives the same pattern and output as formatDateCn.
     */
    public static String formatDateCnShort(long time) {
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        return formatter.format(date);
    }

    /**
     * This gives the same output as formatYearMonthCn.
     */
    public static String formatYearMonthCnShort(long time) {
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        return formatter.format(date);
    }

    /**
     * M and d are not zero-padded, so month 3 and day 5 print as 3.5.
     */
    public static String formatMonthDotDay(long time) {
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("M.d");
        return formatter.format(date);
    }

    /**
     * The pattern goes straight to SimpleDateFormat, so an invalid pattern throws
     * IllegalArgumentException from the constructor.
     */
    public static String formatWithPattern(long time, String pattern) {
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(date);
    }

    public static String formatSlashDateTime(long time) {
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return formatter.format(date);
    }

    /**
     * This gives the same output as formatYearMonthIso.
     */
    public static String formatYearMonthIsoShort(long time) {
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        return formatter.format(date);
    }

    /**
     * This gives the same output as formatSlashDateTime.
     */
    public static String formatSlashDateTimeShort(long time) {
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return formatter.format(date);
    }

    /**
     * If the text does not match yyyy年MM月dd日 HH:mm, the error is logged and date keeps its initial
     * value, so the current time comes back instead of an exception. Any text after a matching
     * prefix is ignored by parse.
     */
    public static long parseDateTimeCn(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date date = new Date();
        try {
            date = formatter.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * If the string does not parse, cd still holds the current instant, so today's weekday is
     * returned. Sunday maps to 周天 here, while other methods in this class use 周日 or 星期日.
     */
    public static String weekdayCnOfDate(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Calendar cd = Calendar.getInstance();
        try {
            cd.setTime(sdf.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String weekOfDay = "";
        if (cd.get(Calendar.DAY_OF_WEEK) == 1) {
            weekOfDay += "天";
        }
        if (cd.get(Calendar.DAY_OF_WEEK) == 2) {
            weekOfDay += "一";
        }
        if (cd.get(Calendar.DAY_OF_WEEK) == 3) {
            weekOfDay += "二";
        }
        if (cd.get(Calendar.DAY_OF_WEEK) == 4) {
            weekOfDay += "三";
        }
        if (cd.get(Calendar.DAY_OF_WEEK) == 5) {
            weekOfDay += "四";
        }
        if (cd.get(Calendar.DAY_OF_WEEK) == 6) {
            weekOfDay += "五";
        }
        if (cd.get(Calendar.DAY_OF_WEEK) == 7) {
            weekOfDay += "六";
        }
        return "周" + weekOfDay;
    }

    /**
     * 获取星期中文
     */
    public static String todayWeekdayName() {
        // The switch uses the raw DAY_OF_WEEK values, where 1 is Sunday and 7 is Saturday.
        Calendar cd = Calendar.getInstance();
        String weekday = "";
        switch (cd.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                weekday = "星期日";
                break;
            case 2:
                weekday = "星期一";
                break;
            case 3:
                weekday = "星期二";
                break;
            case 4:
                weekday = "星期三";
                break;
            case 5:
                weekday = "星期四";
                break;
            case 6:
                weekday = "星期五";
                break;
            case 7:
                weekday = "星期六";
                break;
        }
        return weekday;

    }

    /**
     * This matches parseDateTimeCn in pattern and fallback: an unparseable string yields the
     * current time in millis.
     */
    public static long parseDateTimeMillis(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date date = new Date();
        try {
            date = formatter.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static int weekOfYearIso(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = formatter.parse(time);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            return c.get(Calendar.WEEK_OF_YEAR);
        } catch (ParseException e) {
            e.printStackTrace();
            // 0 is returned on failure; it can never be a real week number, because weeks start at
            // 1.
            return 0;
        }
    }

    /**
     * Rewrites yyyy年MM月dd日 HH:mm text as yyyy-MM-dd by way of millis. Input that does not parse
     * gives today's ISO date.
     */
    public static String reformatDateTimeIso(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date date = new Date();
        try {
            date = formatter.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatDateIso(date.getTime());
    }

    /**
     * The pattern has no time part, so a match gives local midnight of that date. Text that does
     * not parse gives the current time.
     */
    public static long parseDateCnMillis(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = new Date();
        try {
            date = formatter.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 计算与当前时间的时间差
     */
    public static String timeAgoFromMillis(String systemTime) {
        // systemTime must hold epoch millis as decimal text, because Long.parseLong throws
        // NumberFormatException for anything else. A null argument is returned as it is.
        if (systemTime != null) {
            long curTime = System.currentTimeMillis();
            long diff = curTime - Long.parseLong(systemTime);
            // curTime is reused to hold the elapsed seconds, while diff stays in milliseconds for
            // the checks that read it.
            curTime = diff / 1000;
            // Any elapsed value under 60 seconds takes this branch, including a negative one from
            // a timestamp in the future. For example, 90 seconds gives 1分钟前, 7200 seconds gives
            // 2小时前, and 36 hours gives 1天前 because the division truncates.
            if (curTime < 60) {
                return curTime + "秒前";
            } else if (curTime < 3600 && diff > 60) {
                return curTime / 60 + "分钟前";
            } else if (curTime < 24 * 60 * 60 && curTime >= 3600) {
                return curTime / 60 / 60 + "小时前";
            } else if (curTime < 24 * 60 * 60 * 7 && curTime >= 24 * 60 * 60) {
                return curTime / 60 / 60 / 24 + "天前";
            } else if (curTime < 24 * 60 * 60 * 7 * 4 && diff > 24 * 60 * 60 * 7) {
                return curTime / 60 / 60 / 24 / 7 + "周前";
            } else if (curTime < 24 * 60 * 60 * 30 * 12 && curTime >= 24 * 60 * 60 * 7 * 4) {
                // A month counts as 30 days and a year as 12 such months, so 400 days print as
                // 1年前.
                return curTime / 60 / 60 / 24 / 30 + "月前";
            } else if (curTime >= 24 * 60 * 60 * 30 * 12) {
                return curTime / 60 / 60 / 24 / 30 / 12 + "年前";
            }
        }
        // This is reached when systemTime is null or when no range above matches, and the original
        // text is returned.
        return systemTime;
    }

    /**
     * 计算两个日期之间相差的天数
     */
    public static long daysBetweenValidated(String startDay, String endDay) {
        // Returns -11 when the start falls before today's midnight and -12 when the end falls
        // before the start; both checks read the strings through parseDateTimeCn, which uses the
        // current time for text it cannot parse. Otherwise it returns the whole days between the
        // two yyyy年MM月dd日 dates, or 0 if either one fails that parse.
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy年MM月dd日");
        long startOfToday = TimeUtil.startOfToday();// 起始日期
        long startOfStartDate = parseDateTimeCn(startDay);
        long startOfEndDate = parseDateTimeCn(endDay);
        if (startOfStartDate < startOfToday) {
            return -11;
        }
        if (startOfEndDate < startOfStartDate) {
            return -12;
        }

        long betweenDays = 0;
        try {
            Date smdate1 = myFormatter.parse(startDay);
            Date bdate1 = myFormatter.parse(endDay);
            betweenDays = (bdate1.getTime() - smdate1.getTime());
        } catch (ParseException e) {
        }

        // The staged division truncates toward zero, so a gap of 47 hours counts as 1 day.
        return betweenDays / 1000 / 60 / 60 / 24;
    }

    /**
     * Counts days the same way as daysBetweenValidated but without its range checks. A parse
     * failure leaves the difference at 0L, and the division unboxes the Long and boxes the result
     * again.
     */
    public static Long daysBetweenBoxed(String startDay, String endDay) {
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy年MM月dd日");
        Long betweenDays = 0L;
        try {
            Date smdate1 = myFormatter.parse(startDay);
            Date bdate1 = myFormatter.parse(endDay);
            betweenDays = (bdate1.getTime() - smdate1.getTime());
        } catch (ParseException e) {
        }

        return betweenDays / 1000 / 60 / 60 / 24;
    }

    /**
     * iso 格式 日期转毫秒
     */
    public static long parseDateIsoMillis(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            date = formatter.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Returns the raw Calendar value, from 1 for Sunday through 7 for Saturday.
     */
    public static int currentDayOfWeek() {
        Calendar weekday = Calendar.getInstance();
        return weekday.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Returns -11 when the end is later than midnight at the start of tomorrow and -12 when the
     * end comes before the start. Otherwise it returns the whole days between the two
     * minute-precision timestamps, truncated, or 0 if either fails to parse.
     */
    public static Long daysBetweenChecked(String startDay, String endDay) {
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

        Long startOfToday = TimeUtil.startOfToday();// 起始日期
        // The 24L makes the product a long; one day is 86,400,000 ms.
        Long startOfEndDate = startOfToday + 1000 * 60 * 60 * 24L;
        Long startOfStartDate = parseDateTimeCn(startDay);
        Long startOfEnd = parseDateTimeCn(endDay);
        if (startOfEnd > startOfEndDate) {
            return -11L;
        }
        if (startOfEnd < startOfStartDate) {
            return -12L;
        }

        long betweenDays = 0;
        try {
            Date smdate1 = myFormatter.parse(startDay);
            Date bdate1 = myFormatter.parse(endDay);
            betweenDays = (bdate1.getTime() - smdate1.getTime());
        } catch (ParseException e) {
        }

        return betweenDays / 1000 / 60 / 60 / 24;
    }

    /**
     * Turns yyyy-MM-dd text into yyyy年MM月dd日. An unparseable input gives today's date in that
     * form.
     */
    public static String formatDateCnFromString(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        Date date = new Date();
        try {
            date = formatter.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatDateCn(date.getTime());
    }

    /**
     * Returns true when targetTime is the same minute as beforeTime or later. A side that fails to
     * parse counts as the current time.
     */
    public static boolean isNotBefore(String beforeTime, String targetTime) {
        long before = parseDateTimeCn(beforeTime);
        long target = parseDateTimeCn(targetTime);
        return target >= before;
    }

    /**
     * DateFormat.format(Object) accepts a Number and reads it as epoch millis, so the boxed Long
     * is formatted directly.
     */
    public static String formatDateTimeCnBoxed(Long time) {
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return formatter2.format(time);
    }

    /**
     * A null time leaves the calendar on the current instant, so the current week is returned.
     */
    public static int weekOfYearBoxed(Long time) {
        Calendar c = Calendar.getInstance();
        if (time != null) {
            c.setTime(new Date(time));
        }
        return c.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * A null time leaves the calendar on the current instant, so the current year is returned.
     */
    public static int yearBoxed(Long time) {
        Calendar year = Calendar.getInstance();
        if (time != null) {
            year.setTime(new Date(time));
        }
        return year.get(Calendar.YEAR);
    }

    /**
     * Turns yyyy年MM月 text into yyyy-MM. On a parse failure it returns an empty string, not a
     * fallback date.
     */
    public static String reformatYearMonth(String dateStr) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
            return formatYearMonthIsoShort((formatter.parse(dateStr)).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns 1, -1 or 0 by comparing minute-precision timestamps. Any exception is logged and
     * also yields 0, the same value as for equal times.
     */
    public static int compareDateTimes(String date1, String date2) {
        DateFormat df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

        try {
            Date dt1 = df.parse(date1);
            Date dt2 = df.parse(date2);
            if (dt1.getTime() > dt2.getTime()) {
                System.out.println("dt1 大于 dt2");
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1 小于 dt2");
                return -1;
            } else {
                return 0;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Gives midnight at the start of today in the default time zone. All four fields below the day
     * are cleared, because any one left alone would carry the current value into the result.
     */
    public static long startOfToday() {
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        return todayStart.getTimeInMillis();
    }

    /**
     * Calendar.add on HOUR shifts the instant by offset hours and rolls into other days as needed;
     * a negative offset moves back in time.
     */
    public static String formatAfterHours(long time, int offset) {
        Calendar cd = Calendar.getInstance();
        cd.setTime(new Date(time));
        cd.add(Calendar.HOUR, offset);
        return formatDateWithWeekdayCn(cd.getTimeInMillis());
    }

    /**
     * Only the hour and minute are set on today's date; seconds and milliseconds keep the values
     * of the moment of the call.
     */
    public static long todayAtMillis(int hour, int min) {
        Calendar calendar0 = Calendar.getInstance();
        calendar0.setTimeInMillis(System.currentTimeMillis());

        calendar0.set(Calendar.HOUR_OF_DAY, hour);
        calendar0.set(Calendar.MINUTE, min);
        long today = calendar0.getTimeInMillis();
        return today;
    }

    /**
     * When time is 0 the clock is set to 19:00; otherwise the hour and minute of time are copied.
     * The date always comes from now, not from time.
     */
    public static long nextWeekendTime(long time) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(time);

        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        Calendar calendar1 = Calendar.getInstance();

        calendar1.set(Calendar.HOUR_OF_DAY, time == 0 ? 19 : hourOfDay);
        calendar1.set(Calendar.MINUTE, time == 0 ? 0 : minute);

        // Moves ahead to Saturday using the raw day value, Sunday 1 to Saturday 7. For example,
        // Wednesday (4) moves 3 days, and Saturday (7) stays on the same day.
        int tillSaturday = 7 - calendar1.get(Calendar.DAY_OF_WEEK) + 0;
        calendar1.add(Calendar.DAY_OF_MONTH, tillSaturday);
        long nearestSaturday = calendar1.getTimeInMillis();
        long now = new Date().getTime();

        // The else branch is only reached on a Saturday whose slot has already passed. There
        // tillSaturday is 0, so the add moves exactly one week ahead.
        if (nearestSaturday > now) {
            return nearestSaturday;
        } else {
            calendar1.add(Calendar.DAY_OF_MONTH, tillSaturday + 7);
            return calendar1.getTimeInMillis();
        }
    }

    /**
     * A negative elapsed time, from a timestamp in the future, prints 刚刚. Under a minute prints
     * seconds, under an hour minutes, under a day hours, and anything older falls to the full
     * yyyy年MM月dd日 HH:mm of the timestamp. A null timestamp formats the current time instead.
     */
    public static String timeAgoBoxed(Long systemTime) {
        if (systemTime != null) {
            long curTime = System.currentTimeMillis();
            long diff = curTime - systemTime;
            curTime = diff / 1000;
            if (curTime < 0) {
                return "刚刚";
            } else if (curTime < 60 && curTime > 0) {
                return curTime + "秒前";
            } else if (curTime < 3600 && diff > 60) {
                return curTime / 60 + "分钟前";
            } else if (curTime < 24 * 60 * 60 && curTime >= 3600) {
                return curTime / 60 / 60 + "小时前";
            } else {
                return formatDateTimeCnMinute(systemTime);
            }
        } else {
            return formatDateTimeCnMinute(System.currentTimeMillis());
        }
    }
}
