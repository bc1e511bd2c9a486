package com.cytedex.workit.activity.pay;

import android.view.View;

import com.cytedex.workit.utils.TimeUtil;

import d.b.a.d.e_2;

class MonthSelectListener implements e_2 {

    final PaySlipActivity activity;

    MonthSelectListener(PaySlipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        activity.selectTime.setText(activity.dateOptions.get(options1));
        // Only options1 is used because the picker gets a single list. The display string is
        // reformatted into the form loadPayslip sends.
        activity.loadPayslip(TimeUtil.reformatYearMonth(activity.dateOptions.get(options1)));
    }
}
