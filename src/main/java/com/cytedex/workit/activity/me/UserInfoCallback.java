/*
 * Handles an update request for AddEmployeeCardActivity, and both outcomes dismiss loading first.
 * A failure toasts the message, while a success hands the whole BaseVo to onUpdateResult. The
 * failure and success types are BaseVo classes from different packages.
 */
package com.cytedex.workit.activity.me;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.network.JsonCallback;

class UserInfoCallback extends JsonCallback<BaseVo>
{

    UserInfoCallback(AddEmployeeCardActivity addemployeecardactivity)
    {
        activity = addemployeecardactivity;
    }

    public void handleFailure(com.cytedex.workit.rcprequest.domain.core.BaseVo basevo)
    {
        activity.dismissLoading();
        ToastUtils.showShort(basevo.getMsg());
    }

    public void handleSuccess(BaseVo basevo)
    {
        activity.dismissLoading();
        activity.onUpdateResult(basevo);
    }

    final AddEmployeeCardActivity activity;
}
