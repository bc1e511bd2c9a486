/*
 * Stores a chosen start time as raw epoch milliseconds and shows it formatted by
 * TimeUtil.formatDateCn, so the shown text and stored value come from the same time.
 */
package com.cytedex.workit.activity.borrow;

import com.cytedex.workit.utils.TimeSelectListener;
import com.cytedex.workit.utils.TimeUtil;

class StartTimeListener implements TimeSelectListener {
  private final AddBorrowActivity activity;

  StartTimeListener(AddBorrowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTimeSelected(long time) {
    this.activity.startTime = time;
    this.activity.startTimeText.setText(TimeUtil.formatDateCn(time));
  }
}
