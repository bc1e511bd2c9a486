/*
 * JSON callback for the feedback post. On failure it closes the loading indicator and toasts the
 * message from the failure object. On success it passes the result to onSubmitResult before
 * closing the indicator.
 */
package com.cytedex.workit.activity.me;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.network.JsonCallback;

class FeedbackSubmitCallback extends JsonCallback<BaseVo>
{
    final FeedbackActivityBase activity;

    FeedbackSubmitCallback(FeedbackActivityBase activity)
    {
         super ();
        this.activity = activity;
    }

    @Override
    public void handleFailure(com.cytedex.workit.rcprequest.domain.core.BaseVo t) {
        activity.dismissLoading();
        ToastUtils.showShort(t.getMsg());
    }

    @Override
    public void handleSuccess(BaseVo t) {
        activity.onSubmitResult(t);
        activity.dismissLoading();
    }

}
