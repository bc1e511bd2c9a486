package com.cytedex.workit.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytedex.workit.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picker for a date and a time of day: wheels for year (from 2013), month, day, hour (the period
 * wheel) and minute (the span wheel), a title that shows the choice, and cancel/confirm. The
 * wheel listeners store the wheel positions in the selected* fields; refreshDisplay turns them
 * into year, month (0-based, as Calendar.MONTH), day, hour and minute, which confirm reports.
 */
public class WLQQTimePicker extends LinearLayout {

    private static final int MIN_YEAR = 2013;
    private static final int MAX_YEAR = 2100;

    Context context;
    Handler handler;
    Calendar calendar;
    OnTimeSelectedListener dialog;

    int selectedYear;
    /**
     * 1-based month.
     */
    int selectedMonth;
    /**
     * Index of the day wheel: day of month minus 1.
     */
    int selectedDay;
    int selectedPeriod;
    int selectedSpan;

    int year;
    int month;
    int day;
    int hour;
    int minute;

    private TextView titleView;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView periodWheel;
    private WheelView spanWheel;

    public WLQQTimePicker(Context context) {
        this(context, null);
    }

    public WLQQTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        handler = new TimePickerHandler(this);
        calendar = Calendar.getInstance(Locale.CHINA);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = dp(12);
        titleView.setPadding(padding, padding, padding, padding);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(HORIZONTAL);
        yearWheel = addWheel(wheels, 3);
        monthWheel = addWheel(wheels, 2);
        dayWheel = addWheel(wheels, 2);
        periodWheel = addWheel(wheels, 2);
        spanWheel = addWheel(wheels, 2);
        addView(wheels, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        TextView cancelView = addButton(buttons, "取消");
        TextView confirmView = addButton(buttons, "确定");
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        yearWheel.setOnSelectListener(new YearChangeListener(this));
        monthWheel.setOnSelectListener(new MonthChangeListener(this));
        dayWheel.setOnSelectListener(new DayChangeListener(this));
        periodWheel.setOnSelectListener(new PeriodChangeListener(this));
        spanWheel.setOnSelectListener(new SpanChangeListener(this));
        cancelView.setOnClickListener(new CancelClickListener2(this));
        confirmView.setOnClickListener(new ConfirmClickListener2(this));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private WheelView addWheel(LinearLayout parent, int weight) {
        WheelView wheel = new WheelView(context);
        parent.addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return wheel;
    }

    private TextView addButton(LinearLayout parent, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = dp(12);
        button.setPadding(padding, padding, padding, padding);
        parent.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void setOnPickListener(OnTimeSelectedListener listener) {
        this.dialog = listener;
    }

    /**
     * End mode: the date stays the one given to setDate and only the hour and minute wheels show.
     */
    public void setEndMode() {
        yearWheel.setVisibility(GONE);
        monthWheel.setVisibility(GONE);
        dayWheel.setVisibility(GONE);
    }

    /**
     * Shows the given time on the wheels.
     */
    public void setDate(long time) {
        calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(time);
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        selectedPeriod = calendar.get(Calendar.HOUR_OF_DAY);
        selectedSpan = calendar.get(Calendar.MINUTE);

        yearWheel.setData(numbers(MIN_YEAR, MAX_YEAR, "年"));
        monthWheel.setData(numbers(1, 12, "月"));
        dayWheel.setData(numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "日"));
        periodWheel.setData(numbers(0, 23, "时"));
        spanWheel.setData(numbers(0, 59, "分"));
        handler.sendEmptyMessage(273);
        handler.sendEmptyMessage(274);
    }

    private static ArrayList<String> numbers(int from, int to, String unit) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = from; i <= to; i++) {
            list.add(i + unit);
        }
        return list;
    }

    /**
     * Turns the wheel positions into the picked time and shows it in the title.
     */
    final void refreshDisplay() {
        year = selectedYear;
        month = selectedMonth - 1;
        day = selectedDay + 1;
        hour = selectedPeriod;
        minute = selectedSpan;
        titleView.setText(context.getString(R.string.picker_title, year, month + 1, day, hour, minute));
    }

    /**
     * Puts every wheel on its selected position.
     */
    final void refreshSelection() {
        yearWheel.setDefault(selectedYear - MIN_YEAR);
        monthWheel.setDefault(selectedMonth - 1);
        dayWheel.setDefault(selectedDay);
        periodWheel.setDefault(selectedPeriod);
        spanWheel.setDefault(selectedSpan);
    }

    /**
     * Fits the day wheel to the selected month, keeping dayIndex when that day exists in it and
     * taking the month's last day otherwise.
     */
    final void updateDays(int dayIndex) {
        Calendar month = Calendar.getInstance(Locale.CHINA);
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.YEAR, selectedYear);
        month.set(Calendar.MONTH, selectedMonth - 1);
        int maxDays = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.refreshData(numbers(1, maxDays, "日"));
        selectedDay = Math.min(dayIndex, maxDays - 1);
        dayWheel.setDefault(selectedDay);
        refreshDisplay();
    }

    /**
     * Gets the confirmed time (onTimeSelected, in milliseconds) or the cancel (dismiss).
     */
    public interface OnTimeSelectedListener {
        void onTimeSelected(long time);

        void dismiss();
    }
}
