/*
 * Delivers the response of the leave detail request to LeaveDateilsActivity and hides its loading
 * indicator in both outcomes.
 */
package com.cytedex.workit.activity.function.leave;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.model.leave.LeaveDetail;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class LeaveDetailCallback extends JsonCallback<LeaveDetail> {

    final LeaveDateilsActivity activity;

    LeaveDetailCallback(LeaveDateilsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(LeaveDetail data) {
        activity.dismissLoading();

        // Data may be null; showDetail then leaves the screen unchanged apart from the hidden
        // indicator.
        activity.showDetail(data);
    }

    @Override
    public void handleFailure(BaseVo vo) {
        // On failure the indicator is dismissed and the server message is passed to
        // ToastUtils.showShort.
        activity.dismissLoading();
        ToastUtils.showShort(vo.getMsg());
    }
}
