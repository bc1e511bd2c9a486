/*
 * Routes the result of a JSON request back to AddGooutActivity. Success hides the loading
 * indicator and passes the BaseVo to onSubmitResult; failure hides loading and toasts the failure
 * message.
 */
package com.cytedex.workit.activity.billapply;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.network.JsonCallback;

class BaseVoCallback extends JsonCallback<BaseVo> {

	final AddGooutActivity activity;

	BaseVoCallback(AddGooutActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleSuccess(BaseVo vo) {
		activity.dismissLoading();
		activity.onSubmitResult(vo);
	}

	@Override
	public void handleFailure(com.cytedex.workit.rcprequest.domain.core.BaseVo vo) {
		activity.dismissLoading();
		ToastUtils.showShort(vo.getMsg());
	}
	
}
