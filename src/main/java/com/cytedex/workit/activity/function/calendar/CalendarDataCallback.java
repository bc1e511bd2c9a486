/*
 * Receives the month request's page of calendar entries. On success it hides the loading indicator
 * and passes the page on to the activity; on failure it hides the indicator and shows the server's
 * message in a short toast.
 */
package com.cytedex.workit.activity.function.calendar;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.page.PageCalendarVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class CalendarDataCallback
    extends JsonCallback<PageCalendarVo>
{

    final CalendarBaseActivity activity;

    @Override
    public void handleSuccess(PageCalendarVo data) {
        activity.dismissLoading();
        CalendarBaseActivity.deliverMonthData(activity, data);
    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        activity.dismissLoading();
        ToastUtils.showShort(baseVo.getMsg());
    }

    CalendarDataCallback(CalendarBaseActivity activity) {
        super();
        this.activity = activity;
    }

}
