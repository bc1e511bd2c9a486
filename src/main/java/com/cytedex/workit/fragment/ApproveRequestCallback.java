/*
 * Callback for an approval request. Either outcome first hides the task list's loading indicator,
 * and only success goes on to hand the returned bean to the fragment's result handling.
 */
package com.cytedex.workit.fragment;

import com.cytedex.workit.model.ApproveBean;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class ApproveRequestCallback extends JsonCallback<ApproveBean>
{

    final TaskListFragment taskListFragment;
    /**
     * Supplied by the caller and passed back unchanged with the bean on success.
     */
    final int requestCode;

    ApproveRequestCallback(TaskListFragment tasklistfragment, int i1)
    {
        super();
        taskListFragment = tasklistfragment;
        requestCode = i1;
    }

    public void handleFailure(BaseVo basevo)
    {
        taskListFragment.hideLoading();
    }

    public void handleSuccess(ApproveBean approvebean)
    {
        taskListFragment.hideLoading();
        TaskListFragment.callHandleResult(taskListFragment, approvebean, requestCode);
    }
}
