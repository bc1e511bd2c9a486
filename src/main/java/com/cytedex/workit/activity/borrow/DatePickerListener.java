/*
 * Turns the picker library's date selection into a TimeSelectListener call, passing the chosen
 * Date as epoch milliseconds and ignoring the view.
 */
package com.cytedex.workit.activity.borrow;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cytedex.workit.utils.TimeSelectListener;

import java.util.Date;

class DatePickerListener implements OnTimeSelectListener {
  private final AddBorrowActivity activity;

  private final TimeSelectListener callback;

  DatePickerListener(AddBorrowActivity activity, TimeSelectListener callback) {
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public void onTimeSelect(Date date, View view) {
    // getTime gives milliseconds since the epoch, the unit StartTimeListener stores in startTime.
    this.callback.onTimeSelected(date.getTime());
  }
}
