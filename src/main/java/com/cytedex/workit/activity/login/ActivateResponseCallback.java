/*
 * Handles the reply to an activation request for ActivationActivity. When the server message
 * matches the fixed success text, it hides the loading state, opens the password screen with from
 * set to "Active", stores IS_LOGIN as true and closes the activity. On any other message, or on a
 * failure, it only hides the loading state and shows the server message.
 */
package com.cytedex.workit.activity.login;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class ActivateResponseCallback extends JsonCallback {
    final ActivationActivity activity;

    ActivateResponseCallback(ActivationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // The parsed reply is cast to BaseVo; a reply of any other type throws ClassCastException
        // here.
        onActivated((BaseVo) response);
    }

    public void onActivated(BaseVo vo) {
        activity.dismissLoading();
        // Success is decided by exact equality of the message with the fixed literal, not by an
        // error code; any other text, including null, takes the else branch.
        if ("激活成功".equals(vo.getMsg())) {
            ToastUtils.showShort("激活成功");
            SetPwdActivity_.intentBuilder(activity).setFrom("Active").start();
            SPUtils.getInstance().put("IS_LOGIN", true);
            activity.finish();
        } else {
            ToastUtils.showLong(vo.getMsg());
        }
    }

    @Override
    public void handleFailure(BaseVo vo) {
        activity.dismissLoading();
        ToastUtils.showShort(vo.getMsg());
    }
}
