/*
 * Handles a date chosen in the year-month time picker: shows it through formatYearMonthCn in
 * selectTime, then passes the same instant, formatted by formatYearMonthIso, to loadPayslip.
 */
package com.cytedex.workit.activity.pay;

import android.view.View;

import com.cytedex.workit.utils.TimeUtil;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

class DateSelectListener implements OnTimeSelectListener {

    final PaySlipActivity activity;

    DateSelectListener(PaySlipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {//选中事件回调
        long lastM = date.getTime();
        activity.selectTime.setText(TimeUtil.formatYearMonthCn(lastM));
        activity.loadPayslip(TimeUtil.formatYearMonthIso(lastM));
    }
}
