/*
 * Handles the reply to a plan submit for AddPlanActivity. On success it hides the loading view,
 * shows a toast, returns a result with an "upData" extra and closes the screen; on failure it
 * hides the loading view and shows the server message.
 */
package com.cytedex.workit.activity.plan;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.R;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class PlanSubmitCallback extends JsonCallback {

    final AddPlanActivity activity;

    PlanSubmitCallback(AddPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object o) {
        // The response object is cast to BaseVo, so a success payload of any other type throws
        // here.
        onSubmitSuccess((BaseVo) o);
    }

    public void onSubmitSuccess(BaseVo baseVo) {
        activity.dismissLoading();
        ToastUtils.showShort(R.string.submit_success);
        Intent intent = new Intent();
        intent.putExtra("upData", "upData");
        // result code depends on whether an existing plan detail was passed in
        activity.setResult(activity.planDetail != null ? 104 : 108, intent);
        activity.finish();
    }

    @Override
    public void handleFailure(BaseVo baseVo) {
        // finish is not called on failure, so the activity stays open.
        activity.dismissLoading();
        ToastUtils.showShort(baseVo.getMsg());
    }
}
