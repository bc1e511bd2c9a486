package com.cytedex.workit.activity.meeting;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

/**
 * The meeting forms' answer to a save: the server's message is shown; on success the form closes with RESULT_OK.
 */
class FormSavedCallback extends JsonCallback<BaseVo> {
    private final BaseActivity form;

    FormSavedCallback(BaseActivity form) {
        this.form = form;
    }

    @Override
    public void handleSuccess(BaseVo vo) {
        form.dismissLoading();
        ToastUtils.showShort(vo.getMsg());
        form.setResult(BaseActivity.RESULT_OK);
        form.finish();
    }

    @Override
    public void handleFailure(BaseVo vo) {
        form.dismissLoading();
        ToastUtils.showShort(vo.getMsg());
    }
}
