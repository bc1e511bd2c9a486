/*
 * Handles the result of a go-out detail request for the GoOutDetailActivity it holds. Success
 * clears the activity's loading indicator and passes the data to bindDetail. Failure clears the
 * indicator and shows the returned message as a short toast.
 */
package com.cytedex.workit.activity.billapply;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.vo.EgressDataVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class GoOutEgressCallback extends JsonCallback<EgressDataVo> {
        final GoOutDetailActivity activity;

        GoOutEgressCallback(GoOutDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleSuccess(EgressDataVo data) {
            activity.dismissLoading();
            activity.bindDetail(data);
        }
         
        @Override
        public void handleFailure(BaseVo baseVo) {
            activity.dismissLoading();
            ToastUtils.showShort(baseVo.getMsg());
        }
    }
