package com.cytedex.workit.activity.pay;

import android.view.View;

import com.cytedex.workit.utils.TimeUtil;

import d.b.a.d.g_2;

import java.util.Date;

class DateSelectListener implements g_2 {

    final PaySlipActivity activity;

    DateSelectListener(PaySlipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Date date, View v) {//选中事件回调
        // The same instant is formatted twice: one format for the label, another for the request.
        long lastM = date.getTime();
        activity.selectTime.setText(TimeUtil.formatYearMonthCn(lastM));
        activity.loadPayslip(TimeUtil.formatYearMonthIso(lastM));
    }
}
