/*
 * Relays the leave-submit reply to AddLeaveActivity and dismisses loading on both success and
 * failure.
 */
package com.cytedex.workit.activity.leave;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class LeaveSubmitCallback extends JsonCallback {
    final AddLeaveActivity activity;

    LeaveSubmitCallback(AddLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object o) {
        // The untyped JsonCallback hands over an Object, cast to BaseVo here so onSubmitResult can
        // read its error code.
        handleResult((BaseVo) o);
    }

    public void handleResult(BaseVo result) {
        activity.dismissLoading();
        activity.onSubmitResult(result);
    }

    @Override
    public void handleFailure(BaseVo result) {
        // Dismisses loading before showing the server message.
        activity.dismissLoading();
        ToastUtils.showShort(result.getMsg());
    }
}
