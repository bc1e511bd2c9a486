/*
 * Shows an hour and minute wheel picker with a title and cancel and confirm buttons. The
 * constructor builds the wheel listeners, and onFinishInflate inflates the layout and attaches
 * them. setDate needs the wheels, so it must follow inflation; it reads the hour and minute from a
 * timestamp, fills both wheels and queues two messages to the handler. selectedHour and
 * selectedMinute are package-visible state that updateTitle and restoreSelection read.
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

public class WLQQTimeHmPicker extends LinearLayout {
	private WheelView hourWheel;
	private WheelView minuteWheel;

	private TextView titleView;
	private WheelView.OnWheelChangeListener hourSelectListener;
	private WheelView.OnWheelChangeListener minuteSelectListener;
	private TextView cancelView;
	private TextView confirmView;

	public static final String PICKED_TIME_KEY = "picked_time";
	public HmPickerListener listener;
	Handler handler;
	private Activity activity;
	private int baseIndex = 0;

	Calendar calendar;
	int selectedHour;
	int selectedMinute;

	private static final int MSG_SET_HOUR = 0x111;
	private static final int MSG_SET_MINUTE = 0x112;

	public WLQQTimeHmPicker(Context context) {
		this(context, null);
	}

	public WLQQTimeHmPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new TimeHandler(this);
		hourSelectListener = new HourChangeListener(this);
		minuteSelectListener = new MinuteChangeListener(this);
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

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The cast needs an Activity context; any other Context throws ClassCastException.
		activity=(Activity)getContext();
		LayoutInflater.from(activity).inflate(R.layout.timehm_picker, this);
		titleView = (TextView) findViewById(R.id.picker_title);
		hourWheel = (WheelView) findViewById(R.id.hour);
		minuteWheel = (WheelView) findViewById(R.id.minute);
		cancelView = (TextView) findViewById(R.id.cancel);
		confirmView = (TextView) findViewById(R.id.confirm);

		hourWheel
				.setOnSelectListener(hourSelectListener);
		minuteWheel.setOnSelectListener(minuteSelectListener);
		confirmView.setOnClickListener(new TimeConfirmListener(this));
		cancelView.setOnClickListener(new CancelListener(this));
	}

	public void setDate(long time) {
		calendar = Calendar.getInstance(Locale.CHINA);
		calendar.setTimeInMillis(time);
		// HOUR_OF_DAY gives 0 to 23, matching the hour wheel's labels; a time of 14:05 yields hour
		// 14 and minute 5.
		selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
		selectedMinute = calendar.get(Calendar.MINUTE);
		hourWheel.setData(getHourData());
		minuteWheel.setData(getMinuteData());
		// Both messages are queued in this order and handled later, not during this call.
		handler.sendEmptyMessage(MSG_SET_HOUR);
		handler.sendEmptyMessage(MSG_SET_MINUTE);
	}

	final void updateTitle() {
		titleView
				.setText(activity.getString(R.string.time_title, selectedHour,
						selectedMinute));
	}

	final void restoreSelection() {
		// Both lists start at 0 with one entry per value, so each value is also its index: hour 14
		// selects index 14 and minute 5 selects index 5.
		hourWheel.setDefault(selectedHour);
		minuteWheel.setDefault(selectedMinute);
	}

	public void setPickerListener(HmPickerListener listener) {
		this.listener = listener;
	}

	public interface HmPickerListener {
		void onPicked(long time);

		void dismiss();

	}

}
