/*
 * Shows a year, month and day wheel picker with a title and cancel and confirm buttons. The
 * constructor builds the wheel listeners, and onFinishInflate inflates the layout and attaches
 * them. setDate then seeds selectedYear, selectedMonth and selectedDay from a timestamp, fills the
 * wheels and queues refresh messages to the handler. These package-visible fields are the state
 * that updateTitle, updateDaysForMonth and restoreSelection read and write, with the month kept
 * zero-based as Calendar returns it.
 */
package com.cytedex.workit.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytedex.workit.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class WLQQTimeDayPicker extends LinearLayout {
	private WheelView yearWheel;
	private WheelView monthWheel;
	private WheelView dayWheel;

	private TextView titleView;
	private WheelView.OnWheelChangeListener yearSelectListener;
	private WheelView.OnWheelChangeListener monthSelectListener;
	private WheelView.OnWheelChangeListener daySelectListener;
	private TextView cancelView;
	private TextView confirmView;

	public static final String PICKED_TIME_KEY = "picked_time";
	public DayPickerListener listener;
	Handler handler;
	Activity activity;
	Calendar calendar;
	int selectedYear;
	int selectedMonth;
	int selectedDay;

	private static final int MSG_REFRESH_DAYS = 0x111;
	private static final int MSG_REFRESH_POSITIONS = 0x112;
	private static final int MSG_RESET = 0x113;
	/**
	 * Inclusive year range, so the year wheel holds 88 entries and a year's wheel index is the
	 * year minus minYear: 2020 sits at index 7.
	 */
	private final int minYear=2013;
	private final int maxYear=2100;
	/**
	 * Index of the first day entry; day labels start at 1, so day d sits at index d-1 and this
	 * index maps back to day 1.
	 */
	private int baseIndex=0;

	public WLQQTimeDayPicker(Context context) {
		this(context, null);
	}

	public WLQQTimeDayPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Listeners are created here but only attached in onFinishInflate, once the wheels exist.
		handler = new PickerHandler(this);
		yearSelectListener=new YearWheelListener(this);
		monthSelectListener=new MonthSelectListener(this);
		daySelectListener=new PickerWheelListener(this);
	}
	
	  private  ArrayList<String> getHourData() {
          ArrayList<String> dataList = new ArrayList<String>();
          for (int i = 0; i < 24; ++i) {
              dataList.add("" + i);
          }
          return dataList;
      }
      
      private  ArrayList<String> getMinuteData() {
          ArrayList<String> dataList = new ArrayList<String>();
          for (int i = 0; i < 60; ++i) {
              dataList.add("" + i);
          }
          return dataList;
      }
			
		private  ArrayList<String> getMonthData() {
		ArrayList<String> dataList = new ArrayList<String>();
		for (int i = 1; i <= 12; ++i) {
			dataList.add(i + "\u6708");
		}
		return dataList;
	}

	private  ArrayList<String> getYearData() {
		ArrayList<String> dataList = new ArrayList<String>();
		int begin=minYear;
		int end=maxYear;
		for (int i =begin; i <= end; ++i) {
			dataList.add(i + "\u5e74");
		}
		return dataList;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The cast needs an Activity context; any other Context throws ClassCastException.
		activity=(Activity)getContext();
		LayoutInflater.from(activity).inflate(R.layout.time_day_picker, this);
		titleView = (TextView) findViewById(R.id.picker_title);
		yearWheel = (WheelView) findViewById(R.id.year);
		monthWheel = (WheelView) findViewById(R.id.month);
		dayWheel = (WheelView) findViewById(R.id.day);
		cancelView = (TextView) findViewById(R.id.cancel);
		confirmView = (TextView) findViewById(R.id.confirm);

		yearWheel
				.setOnSelectListener(yearSelectListener);
		monthWheel.setOnSelectListener(monthSelectListener);
		dayWheel
				.setOnSelectListener(daySelectListener);
		confirmView.setOnClickListener(new ConfirmClickListener(this));
		cancelView.setOnClickListener(new CancelClickListener(this));
	}

	public void disableWheels() {
		yearWheel.setEnable(false);
		monthWheel.setEnable(false);
		dayWheel.setEnable(false);
	}

	/**
	 * Uses the wheel fields, so it must run after onFinishInflate has assigned them.
	 */
	public void setDate(long time) {
		calendar = Calendar.getInstance(Locale.CHINA);
		calendar.setTimeInMillis(time);
		selectedYear = calendar.get(Calendar.YEAR);
		selectedMonth = calendar.get(Calendar.MONTH);
		selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
	
		yearWheel.setData(getYearData());
		monthWheel.setData(getMonthData());
		// The first day list follows the timestamp's own month, e.g. 29 entries for a leap-year
		// February.
		dayWheel.setData(getDayData(calendar
				.getActualMaximum(Calendar.DAY_OF_MONTH)));
		// Both messages are queued in this order and handled later, not during this call.
		handler.sendEmptyMessage(MSG_REFRESH_DAYS);
		handler.sendEmptyMessage(MSG_REFRESH_POSITIONS);
	}

	private  ArrayList<String> getDayData(int dayNum) {
		ArrayList<String> dataList = new ArrayList<String>();
		for (int i = 1; i <= dayNum; ++i) {
			dataList.add(i + "\u65e5");
		}
		return dataList;
	}

	final void updateTitle() {
		// The month is stored zero-based, so one is added: January, stored as 0, shows as 1.
		titleView
				.setText(activity.getString(R.string.picker_day_title, selectedYear, selectedMonth+1, selectedDay));
	}

	/**
	 * The parameter hides the field and is the zero-based month to show, while the year comes from
	 * selectedYear. With year 2023, month 1 and selectedDay 31, maxDays is 28, so the wheel
	 * selects index 0 and selectedDay becomes 1.
	 */
	final void updateDaysForMonth(int selectedMonth) {
		Calendar calendar = Calendar.getInstance();
		// start from the first day so that setting the month cannot roll over into the next one
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.YEAR, selectedYear);
		calendar.set(Calendar.MONTH, selectedMonth);
		int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		dayWheel.refreshData(getDayData(maxDays));
		// the selected day does not exist in the new month: fall back to the first day
		if (selectedDay > maxDays) {
			dayWheel.setDefault(baseIndex);
			selectedDay =baseIndex+1;
		} else {
			dayWheel.setDefault(selectedDay-1);
		}
	}

	final void restoreSelection() {
		// Turns stored values into wheel indexes: year 2024 becomes 11, the month is used as is,
		// and day 15 becomes 14.
		yearWheel.setDefault(selectedYear-minYear);
		monthWheel.setDefault(selectedMonth);
		dayWheel.setDefault(selectedDay-1);
	}

	public void setPickerListener(DayPickerListener listener) {
		this.listener = listener;
	}

	public interface DayPickerListener {
		void onPicked(long time);

		void dismiss();

	}

}
