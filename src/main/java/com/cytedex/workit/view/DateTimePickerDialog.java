/*
 * Shows a date picker in an AlertDialog whose title follows the picked date. showDialog inflates
 * the layout and lets initPicker seed the picker from initialDate, or from now when that is empty,
 * and register this object for changes. It then builds and shows the dialog and sets the first
 * title. Each change rebuilds the title, and dateText, as year年month月day日 from the picker's
 * current fields.
 */
package com.cytedex.workit.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytedex.workit.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTimePickerDialog implements DatePicker.OnDateChangedListener, android.widget.TimePicker.OnTimeChangedListener {
    private DatePicker datePicker;
    private AlertDialog dialog;
    String dateText;
    private Activity activity;
    public OnDateTimeSelectedListener listener;
    private String initialDate;

    public interface OnDateTimeSelectedListener {
        void onDateTimeSelected(String str);
    }

    public DateTimePickerDialog(Activity activity, String initialDate) {
        this.activity = activity;
        this.initialDate = initialDate;
    }

    /**
     * The arguments are ignored and the title is always rebuilt from datePicker, so callers can
     * pass zeros, as showDialog and onTimeChanged do.
     */
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(this.datePicker.getYear(), this.datePicker.getMonth(), this.datePicker.getDayOfMonth());
        this.dateText = new SimpleDateFormat("yyyy年MM月dd日").format(calendar.getTime());
        // Both dialog and datePicker are set only by showDialog, so this needs showDialog to have
        // run first.
        this.dialog.setTitle(this.dateText);
    }

    public void onTimeChanged(android.widget.TimePicker view, int hour, int minute) {
        onDateChanged(null, 0, 0, 0);
    }

    public void initPicker(DatePicker datePicker) {
        Calendar calendar = Calendar.getInstance();
        if (this.initialDate == null || "".equals(this.initialDate)) {
            // Writes the current time in the same layout that parseDate reads, with fields
            // unpadded: minute 7 is written as 7.
            this.initialDate = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日 " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
        } else {
            calendar = parseDate(this.initialDate);

        }

        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), this);
    }

    public AlertDialog showDialog(final TextView textView) {
        LinearLayout calendarLayout = (LinearLayout) this.activity.getLayoutInflater().inflate(R.layout.common_datetime, null);
        this.datePicker = (DatePicker) calendarLayout.findViewById(R.id.datepicker);

        initPicker(this.datePicker);

        this.dialog = new AlertDialog.Builder(this.activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setTitle(this.initialDate)
                .setView(calendarLayout)
                .setPositiveButton("确定", new DialogConfirmListener(this, textView))
                .setNegativeButton("取消", new CancelButtonListener(this))
                .show();

        // Replaces the initialDate title set above with the formatted date from the picker.
        onDateChanged(null, 0, 0, 0);
        return dialog;
    }

    private Calendar parseDate(String date) {
        Calendar calendar = Calendar.getInstance();
        // Splits the text at the first 日 into date and time, then the date at 年 and 月. Only year,
        // month and day reach the calendar, which keeps its current time of day.
        String datel = cutString(date, "日", "index", "front");
        String timel = cutString(date, "日", "index", "back");
        String yearl = cutString(datel, "年", "index", "front");
        String monthl = cutString(datel, "年", "index", "back");
        String monthll = cutString(monthl, "月", "index", "front");
        String dayl = cutString(monthl, "月", "index", "back");
        String hour = cutString(timel, ":", "index", "front");
        String min = cutString(timel, ":", "index", "back");

        // Calendar months are zero-based, hence the minus one. A missing separator leaves an empty
        // part, and Integer.valueOf then throws NumberFormatException.
        calendar.set(Integer.valueOf(yearl.trim()).intValue(), Integer.valueOf(monthll.trim()).intValue() - 1, Integer.valueOf(dayl.trim()).intValue());


        return calendar;
    }

    /**
     * Returns the part of str before exp when cutpart is front, else the part after it, at the
     * first match when eicp is index and the last match otherwise; no match gives an empty string.
     * For example cutString("ab:cd", ":", "index", "front") gives "ab", and "back" gives "cd".
     */
    public static String cutString(String str, String exp, String eicp, String cutpart) {
        String cutString = "";
        int index;
        if (eicp.equalsIgnoreCase("index")) {
            index = str.indexOf(exp);
        } else {
            index = str.lastIndexOf(exp);
        }
        if (cutpart.equalsIgnoreCase("front")) {
            if (index != -1) {
                cutString = str.substring(0, index);
            }
        } else if (index != -1) {
            // The back part starts one char past the match, which fits the one-char separators
            // used here.
            cutString = str.substring(index + 1, str.length());
        }
        return cutString;
    }

    public void setListener(OnDateTimeSelectedListener listener) {
        this.listener = listener;
    }
}
