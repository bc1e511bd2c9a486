/*
 * Delivers a submit response to the AddEvectionActivity it holds: success clears loading and calls
 * onSubmitResult, and failure clears loading and shows the message as a toast. The success and
 * failure BaseVo types come from different packages, so the failure type is written fully
 * qualified.
 */
package com.cytedex.workit.activity.billapply;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.network.JsonCallback;

class LeaveDetailCallback extends JsonCallback<BaseVo> {
        final AddEvectionActivity activity;

        LeaveDetailCallback(AddEvectionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleSuccess(BaseVo response) {
            activity.dismissLoading();
            activity.onSubmitResult(response);
        }

        @Override
        public void handleFailure(com.cytedex.workit.rcprequest.domain.core.BaseVo baseVo) {
            activity.dismissLoading();
            
            ToastUtils.showShort(baseVo.getMsg());
        }
    }
