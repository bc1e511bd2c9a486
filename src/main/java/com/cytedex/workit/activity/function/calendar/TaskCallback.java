/*
 * Handles the works request for TaskCalendarTabsActivity. On success it hides the loading
 * indicator and hands the works to the activity through deliverWorks; on failure it hides the
 * indicator and shows the server's message in a short toast.
 */
package com.cytedex.workit.activity.function.calendar;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.vo.Works;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class TaskCallback
    extends JsonCallback<Works>
{

    final TaskCalendarTabsActivity activity;

    @Override
    public void handleSuccess(Works data) {
        activity.dismissLoading();
        TaskCalendarTabsActivity.deliverWorks(activity, data);
    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        activity.dismissLoading();
        ToastUtils.showShort(baseVo.getMsg());
    }

    TaskCallback(TaskCalendarTabsActivity activity) {
        super();
        this.activity = activity;
    }

}
