/*
 * Callback for the password change. On success it passes the reply and the new password to
 * SetPayPwdActivity.onPasswordChanged, then hides loading. On failure it hides loading and shows
 * the server message as a short toast.
 */
package com.cytedex.workit.activity.me;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.network.JsonCallback;

class ChangePwdCallback extends JsonCallback<BaseVo>
{

	final String newPassword;
	final SetPayPwdActivity owner;

	ChangePwdCallback(SetPayPwdActivity setpaypwdactivity, String s)
	{
		owner = setpaypwdactivity;
		newPassword = s;
	}

	@Override
	public void handleSuccess(BaseVo baseVo)
	{
		owner.onPasswordChanged(baseVo, newPassword);
		owner.dismissLoading();
	}

	@Override
	public void handleFailure(com.cytedex.workit.rcprequest.domain.core.BaseVo baseVo)
	{
		owner.dismissLoading();
		ToastUtils.showShort(baseVo.getMsg());
	}
}
