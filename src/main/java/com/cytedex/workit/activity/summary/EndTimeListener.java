/*
 * Checks a picked end time against the activity's current start time and, if it is accepted,
 * stores it, shows it and refreshes the date range.
 */
package com.cytedex.workit.activity.summary;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.utils.DateUtil;
import com.cytedex.workit.utils.TimeSelectListener;
import com.cytedex.workit.utils.TimeUtil;

class EndTimeListener implements TimeSelectListener {
    final AddSummaryActivity activity;

    EndTimeListener(AddSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelected(long time) {

        String startTime = TimeUtil.formatDateIso(activity.startTime);
        String endTime = TimeUtil.formatDateIso(time);
        // Both values are compared as formatted date strings, so precision is limited to what
        // formatDateIso keeps; a result of 1 rejects the pick and leaves the old end time
        // untouched.
        if (DateUtil.compareDates(startTime, endTime) == 1) {
            ToastUtils.showShort("结束时间不能小于开始时间！");
            return;
        }
        // The field, the label and the range refresh are updated together, and only after the
        // check passes.
        activity.endTime = time;
        activity.endTimeView.setText(TimeUtil.formatDateIso(time));
        activity.refreshDateRange(false);
    }
}
