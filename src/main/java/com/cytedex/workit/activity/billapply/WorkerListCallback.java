/*
 * Handles the approver-list reply for AddOvertimeActivity, and both paths dismiss the loading
 * shown by requestApprovers. Success passes the WorkerList to showApprovers, which itself handles
 * a null list or a nonzero error code. Failure only toasts the reply's message, leaving the
 * adapter as it was.
 */
package com.cytedex.workit.activity.billapply;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.list.WorkerList;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class WorkerListCallback extends JsonCallback<WorkerList> {
    final AddOvertimeActivity activity;

    WorkerListCallback(AddOvertimeActivity addOvertimeActivity) {
        this.activity = addOvertimeActivity;
    }

    @Override // com.cytedex.workit.network.JsonCallback
    public void handleSuccess(WorkerList beans) {
        this.activity.dismissLoading();
        this.activity.showApprovers(beans);
    }

    @Override // com.cytedex.workit.network.JsonCallback
    public void handleFailure(BaseVo baseVo) {
        this.activity.dismissLoading();
        ToastUtils.showShort(baseVo.getMsg());
    }
}
