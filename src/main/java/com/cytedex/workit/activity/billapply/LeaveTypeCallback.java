/*
 * Leave category reply handler that passes a success to showLeaveTypes; on failure it does
 * nothing, so the category popup is never built.
 */
package com.cytedex.workit.activity.billapply;

import com.cytedex.workit.model.leave.LeaveTypeBean;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class LeaveTypeCallback extends JsonCallback<LeaveTypeBean> {
    final AddLevelActivity activity;

    LeaveTypeCallback(AddLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(LeaveTypeBean response) {
        activity.showLeaveTypes(response);
    }

    @Override
    public void handleFailure(BaseVo failure) {
    }
}
