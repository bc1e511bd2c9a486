/*
 * Completes a single-field update sent by InformationActivity.updateUserField. On success it hides
 * the loading view and shows a toast only for error code 0. It then passes the code and message to
 * handleResult, which reloads the profile on 0 and toasts the message otherwise. A null body gets
 * a separate toast.
 */
package com.cytedex.workit.activity.me;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class FieldUpdateCallback extends JsonCallback
{

    FieldUpdateCallback(InformationActivity informationactivity)
    {
        activity = informationactivity;
    }

    public void handleFailure(BaseVo basevo)
    {
        ToastUtils.showShort(basevo.getMsg());
        activity.dismissLoading();
    }

    public void handleSuccess(Object obj)
    {
        handleFieldUpdate((BaseVo)obj);
    }

    public void handleFieldUpdate(BaseVo basevo)
    {
        activity.dismissLoading();
        if (basevo != null)
        {
            if (basevo.getErrorCode() == 0)
                ToastUtils.showShort("\u4FEE\u6539\u6210\u529F");
            activity.handleResult(basevo.getErrorCode(), basevo.getMsg());
        }
        else
            ToastUtils.showShort("\u4FEE\u6539\u5931\u8D25");
    }

    final InformationActivity activity;
}
