/*
 * Mirrors the end-time check: a picked start time is accepted only if it does not fall after the
 * current end time, and is then stored, shown and used to refresh the range.
 */
package com.cytedex.workit.activity.summary;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.utils.DateUtil;
import com.cytedex.workit.utils.TimeSelectListener;
import com.cytedex.workit.utils.TimeUtil;

class StartTimeListener implements TimeSelectListener {
    final AddSummaryActivity activity;

    StartTimeListener(AddSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelected(long time) {
        String startTime = TimeUtil.formatDateIso(time);
        String endTime = TimeUtil.formatDateIso(activity.endTime);
        // Uses the same string comparison as the end-time check, with the new start first; a
        // result of 1 shows the error and keeps the previous start time.
        if (DateUtil.compareDates(startTime, endTime) == 1) {
            ToastUtils.showShort("开始时间不能大于结束时间！");
            return;
        }
        activity.startTime = time;
        // The label reuses the startTime string that was already formatted for the comparison.
        activity.startTimeView.setText(startTime);
        activity.refreshDateRange(false);
    }
}
