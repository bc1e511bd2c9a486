/*
 * Callback for a SettingActivity request. Both outcomes hide the loading indicator first; success
 * then passes the reply to handleUpdateResult, and failure shows the server message as a short
 * toast.
 */
package com.cytedex.workit.activity.me;

import com.blankj.utilcode.util.ToastUtils;
import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.network.JsonCallback;

class SettingsCallback extends JsonCallback<BaseVo>
{

	final SettingActivity activity;

	SettingsCallback(SettingActivity settingactivity)
	{
		activity = settingactivity;
	}

	@Override
	public void handleSuccess(BaseVo baseVo)
	{
		activity.dismissLoading();
		activity.handleUpdateResult(baseVo);
	}

	@Override
	public void handleFailure(com.cytedex.workit.rcprequest.domain.core.BaseVo baseVo)
	{
		activity.dismissLoading();
        ToastUtils.showShort(baseVo.getMsg());
	}
}
