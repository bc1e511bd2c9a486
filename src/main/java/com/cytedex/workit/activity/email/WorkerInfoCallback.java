/*
 * Receives the splash user lookup: both outcomes hide the loading indicator; success passes the
 * login data to handleLoginResult, while failure opens the welcome screen and finishes the splash.
 */
package com.cytedex.workit.activity.email;

import com.cytedex.workit.activity.login.WelcomeActivity_;
import com.cytedex.workit.network.JsonCallback;
import com.cytedex.workit.model.WorkLoginVo;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

class WorkerInfoCallback extends JsonCallback<WorkLoginVo> {
	final SplashActivity activity;

	WorkerInfoCallback(SplashActivity activity) {
		this.activity=activity;
	}

	@Override
	public void handleSuccess(WorkLoginVo body) {
		activity.dismissLoading();
		activity.handleLoginResult(body);
	}

	@Override
	public void handleFailure(BaseVo body) {
		activity.dismissLoading();
		WelcomeActivity_.intentBuilder(activity).start();
		activity.finish();
	}
}
