/*
 * Handles a pick from the month options list: options1 indexes activity.dateOptions, whose label
 * is shown in selectTime as it stands and, once reformatYearMonth converts it, sent to
 * loadPayslip; the other two levels are ignored.
 */
package com.cytedex.workit.activity.pay;

import android.view.View;

import com.cytedex.workit.utils.TimeUtil;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class MonthSelectListener implements OnOptionsSelectListener {

    final PaySlipActivity activity;

    MonthSelectListener(PaySlipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        activity.selectTime.setText(activity.dateOptions.get(options1));
        activity.loadPayslip(TimeUtil.reformatYearMonth(activity.dateOptions.get(options1)));
    }
}
