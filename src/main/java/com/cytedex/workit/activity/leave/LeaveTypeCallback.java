/*
 * Hands the leave-type reply to AddLeaveActivity.onLeaveTypesLoaded.
 */
package com.cytedex.workit.activity.leave;

import com.cytedex.workit.model.leave.LeaveTypeBean;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class LeaveTypeCallback extends JsonCallback<LeaveTypeBean> {
    final AddLeaveActivity activity;

    LeaveTypeCallback(AddLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(LeaveTypeBean bean) {
        // No loading dialog is dismissed here, matching loadLeaveTypes, which shows none.
        activity.onLeaveTypesLoaded(bean);
    }

    @Override
    public void handleFailure(BaseVo result) {

    }
}
