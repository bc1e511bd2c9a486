/*
 * Handles the reply to submitting a summary: success closes the add screen with a result, and
 * failure shows the server message.
 */
package com.cytedex.workit.activity.summary;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.network.JsonCallback;

class AddSummarySubmitCallback extends JsonCallback<BaseVo> {
    final AddSummaryActivity activity;

    AddSummarySubmitCallback(AddSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(BaseVo vo) {
        // The loading indicator is dismissed first on both paths, so it does not outlive the
        // request.
        activity.dismissLoading();
        ToastUtils.showShort("提交成功");
        Intent result = new Intent();
        result.putExtra("upData", "upData");
        // Result code 108, with the "upData" extra, is handed back to the launching screen before
        // this activity finishes.
        activity.setResult(108, result);
        activity.finish();
    }

    @Override
    public void handleFailure(com.cytedex.workit.rcprequest.domain.core.BaseVo vo) {
        activity.dismissLoading();
        ToastUtils.showShort(vo.getMsg());
    }
}
