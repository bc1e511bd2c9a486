package com.cytedex.workit.fragment;

import com.cytedex.rest.domain.page.TaskDayPageVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class TaskDayCallback extends JsonCallback<TaskDayPageVo> {
    final TaskFragment owner;
    /**
     * The requested day is carried through so onTasksLoaded knows which day the page belongs to.
     */
    final Integer day;

    TaskDayCallback(TaskFragment owner, Integer day) {

        this.owner = owner;
        this.day = day;

    }

    @Override
    public void handleSuccess(TaskDayPageVo dayPageVo) {
        // The loading indicator is hidden on both paths. On failure,
        // pullToRefresh.onRefreshComplete() is called instead of delivering data.
        owner.hideLoading();
        owner.onTasksLoaded(dayPageVo, day);
    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        owner.hideLoading();
        owner.pullToRefresh.onRefreshComplete();
    }
}
