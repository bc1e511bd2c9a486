/*
 * Relays the approver-flow reply to AddLeaveActivity and closes the loading dialog on both
 * outcomes.
 */
package com.cytedex.workit.activity.leave;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.model.leave.LeavePeopleBean;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class LeavePeopleCallback extends JsonCallback<LeavePeopleBean> {
    final AddLeaveActivity activity;

    LeavePeopleCallback(AddLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(LeavePeopleBean leavePeopleBean) {
        activity.dismissLoading();
        // Loading is dismissed before onPeopleLoaded, which handles a null body itself.
        activity.onPeopleLoaded(leavePeopleBean);
    }

    @Override
    public void handleFailure(BaseVo result) {
        activity.dismissLoading();
        // Failure shows only the server message carried in result.
        ToastUtils.showShort(result.getMsg());
    }
}
