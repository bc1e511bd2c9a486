/*
 * Handles the leave-detail reply for a LeaveDetailActivity. Both outcomes dismiss the owner's
 * loading indicator. Success passes the data to getCatalogName, and failure toasts the message
 * from the failure body.
 */
package com.cytedex.workit.activity.billapply;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.vo.LeaveDataVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class LeaveCallback extends JsonCallback<LeaveDataVo> {
    final LeaveDetailActivity owner;

    LeaveCallback(LeaveDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleSuccess(LeaveDataVo data) {
        owner.dismissLoading();
        owner.getCatalogName(data);
    }
    @Override
    public void handleFailure(BaseVo data) {
        owner.dismissLoading();
        ToastUtils.showShort(data.getMsg());
    }
}
