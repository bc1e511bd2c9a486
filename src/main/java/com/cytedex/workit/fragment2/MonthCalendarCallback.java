/*
 * Receives the month-marks reply for CalendarFragment, and both paths hide the progress shown by
 * loadMonthData. On success the reply goes to updateCalendar, which checks the error code itself.
 * On failure the reply's message is shown as a short toast.
 */
package com.cytedex.workit.fragment2;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.page.PageCalendarVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

/**
 * 月日历数据回调
 */
class MonthCalendarCallback extends JsonCallback<PageCalendarVo> {

    final CalendarFragment calendarFragment;

    MonthCalendarCallback(CalendarFragment calendarFragment) {
        this.calendarFragment = calendarFragment;
    }

    @Override
    public void handleSuccess(PageCalendarVo calendarVos) {
        calendarFragment.hideProgress();
        calendarFragment.updateCalendar(calendarVos);
    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        calendarFragment.hideProgress();
        ToastUtils.showShort(baseVo.getMsg());
    }
}
