/*
 * Delivers a worker list to the AddEvectionActivity it holds. On success it clears the loading
 * indicator and passes the list to onApproversLoaded. On failure it clears loading and shows the
 * returned message as a short toast.
 */
package com.cytedex.workit.activity.billapply;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.list.WorkerList;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class WorkerListCallback2 extends JsonCallback<WorkerList> {

        final AddEvectionActivity activity;

        WorkerListCallback2(AddEvectionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleSuccess(WorkerList response) {
            activity.dismissLoading();
            activity.onApproversLoaded(response);
        }

        @Override
        public void handleFailure(BaseVo response) {
            activity.dismissLoading();
            ToastUtils.showShort(response.getMsg());
        }
    }
