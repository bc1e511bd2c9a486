/*
 * Callback for the overtime request started in loadOverTime. On success it clears the loading
 * indicator and hands the OverTimeDataVo to bindData; on failure it clears loading and toasts the
 * failure message.
 */
package com.cytedex.workit.activity.billapply;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.vo.OverTimeDataVo;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class OverTimeDetailCallback extends JsonCallback<OverTimeDataVo> {

	final OverTimeDetailActivity activity;

	OverTimeDetailCallback(OverTimeDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleSuccess(OverTimeDataVo vo) {
		activity.dismissLoading();
		activity.bindData(vo);
	}

	@Override
	public void handleFailure(BaseVo vo) {
		activity.dismissLoading();
		ToastUtils.showShort(vo.getMsg());
	}
	
}
