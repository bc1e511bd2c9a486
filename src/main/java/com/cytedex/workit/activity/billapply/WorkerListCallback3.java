/*
 * JSON callback that delivers a WorkerList response to AddGooutActivity. On failure it toasts the
 * message carried by the failure BaseVo. Because both paths dismiss loading, a request started
 * after showLoading has its indicator cleared either way.
 */
package com.cytedex.workit.activity.billapply;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.list.WorkerList;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

/**
 * Dismisses loading on both paths; success passes the worker list to handleApprovers.
 */
class WorkerListCallback3 extends JsonCallback<WorkerList> {

	final AddGooutActivity activity;
	
	WorkerListCallback3(AddGooutActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleSuccess(WorkerList vo) {
		activity.dismissLoading();
		activity.handleApprovers(vo);
	}

	@Override
	public void handleFailure(BaseVo vo) {
		activity.dismissLoading();
		ToastUtils.showShort(vo.getMsg());
	}
	
}
