/*
 * Static helpers that turn epoch millis into yyyy-MM-dd text with a 周X weekday label, move a date
 * to the Saturday or Monday of its week, and compare or subtract yyyy-MM-dd strings. The
 * week-shift methods adjust a Calendar and pass its new instant to formatDateWithWeekday, whose
 * comma-joined result carries the date, the label and the millis together. No state is shared:
 * each call builds its own Calendar and SimpleDateFormat in the default time zone.
 */
package com.cytedex.workit.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

	/**
	 * 获取星期六
	 */
	public static String getWeekSaturday(long time) {
		Calendar cd = Calendar.getInstance();
		cd.setTime(new Date(time));
		// 获得星期几(注意（这里是从星期天开始的） 星期天 1 星期一 2 星期二 3 。。。)
		int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);
		// This uses the same mapping as getWeekSaturdayLabel in TimeUtil. Monday (2) through
		// Friday (6) move forward to that week's Saturday, Sunday (1) adds 6, and a Saturday (7)
		// adds 7, so it lands on the next Saturday instead of staying put.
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

		return formatDateWithWeekday(cd.getTimeInMillis());
	}

	/**
	 * 获取星期一
	 */
	public static String getNextMonday(long time) {
		Calendar cd = Calendar.getInstance();
		cd.setTime(new Date(time));
		// 获得星期几(注意（这里是从星期天开始的） 星期天 1 星期一 2 星期二 3 。。。)
		int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);
		// Weekdays keep their own date; only Saturday (7) and Sunday (1) move forward, to the
		// following Monday.
		if (dayOfWeek == 7) {
			cd.add(Calendar.DATE, 2);
		}
		if (dayOfWeek == 1) {
			cd.add(Calendar.DATE, 1);
		}
		return formatDateWithWeekday(cd.getTimeInMillis());
	}

	/**
	 * 获取星期，如"周一"
	 */
	public static String getChineseWeekday(long time) {
		String weekday = "";
		Date date = new Date(time);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String datetime = formatter.format(date);
		Calendar cd = Calendar.getInstance();
		cd.setTime(date);
		switch (cd.get(Calendar.DAY_OF_WEEK)) {
		case (Calendar.SUNDAY):
			weekday = "周日";
			break;
		case (Calendar.MONDAY):
			weekday = "周一";
			break;
		case (Calendar.TUESDAY):
			weekday = "周二";
			break;
		case (Calendar.WEDNESDAY):
			weekday = "周三";
			break;
		case (Calendar.THURSDAY):
			weekday = "周四";
			break;
		case (Calendar.FRIDAY):
			weekday = "周五";
			break;
		case (Calendar.SATURDAY):
			weekday = "周六";
			break;
		}
		return weekday;
	}

	public static String formatDateWithWeekday(long time) {
		String weekday = "";
		Date date = new Date(time);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String datetime = formatter.format(date);
		Calendar cd = Calendar.getInstance();
		cd.setTime(date);

		switch (cd.get(Calendar.DAY_OF_WEEK)) {
		case (Calendar.SUNDAY):
			weekday = "周日";
			break;
		case (Calendar.MONDAY):
			weekday = "周一";
			break;
		case (Calendar.TUESDAY):
			weekday = "周二";
			break;
		case (Calendar.WEDNESDAY):
			weekday = "周三";
			break;
		case (Calendar.THURSDAY):
			weekday = "周四";
			break;
		case (Calendar.FRIDAY):
			weekday = "周五";
			break;
		case (Calendar.SATURDAY):
			weekday = "周六";
			break;
		}
		// Joins three parts with commas: the yyyy-MM-dd date, the 周X label and the unchanged
		// millis value, so splitting on ',' gives back each part.
		return datetime + "," + weekday + "," + time;
	}

	/**
	 * 计算两个日期之间相差的天数
	 * 
	 * @param smdate
	 *            较小的时间
	 * @param bdate
	 *            较大的时间
	 * @return 相差天数
	 */
	public static long daysBetween(String smdate, String bdate) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		long betweenDays = 0;
		try {
			Date smdate1 = sdf.parse(smdate);
			Date bdate1 = sdf.parse(bdate);
			// The difference is divided by 86,400,000 ms per day using integer division, so a
			// partial day is dropped. A ParseException leaves the result at 0, the same as for
			// equal dates.
			betweenDays = (bdate1.getTime() - smdate1.getTime())
					/ (1000 * 60 * 60 * 24);
		} catch (ParseException e) {
		}
		return betweenDays;
	}

	public static int getWeekOfYear(String time) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
		try {

			Date date = formatter.parse(time);
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			// The input must be yyyy年MM月dd日 HH:mm text; WEEK_OF_YEAR follows the default locale's
			// week rules.
			return c.get(Calendar.WEEK_OF_YEAR);
		} catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}

	}

	public static int compareDates(String date1, String date2) {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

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

		// This is only reached after a caught exception, so an unparseable string compares as
		// equal (0).
		return 0;
	}

	/**
	 * The current time in milliseconds.
	 */
	public static Long currentTimeMillis() {
		return System.currentTimeMillis();
	}
}
