/*
 * Handles the reply to an approval decision from LeaveDateilsActivity and hides its loading
 * indicator in both outcomes.
 */
package com.cytedex.workit.activity.function.leave;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class SubmitApprovalCallback extends JsonCallback<BaseVo> {

    final LeaveDateilsActivity activity;

    SubmitApprovalCallback(LeaveDateilsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(BaseVo data) {
        onSubmitSuccess(data);
    }

    public void onSubmitSuccess(BaseVo vo) {
        activity.dismissLoading();
        ToastUtils.showShort("提交成功");
        // Reloading by the activity's oid makes showDetail recompute the counts and button
        // visibility from the new states.
        activity.loadDetail(activity.oid);
    }


    @Override
    public void handleFailure(BaseVo vo) {
        activity.dismissLoading();
        ToastUtils.showShort(vo.getMsg());
    }
}
