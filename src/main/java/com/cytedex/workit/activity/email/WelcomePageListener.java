/*
 * Feeds the splash guide pager: each page index picks its image from guideImages, and start ends
 * the guide by marking the app installed, opening the welcome screen and finishing the splash.
 */
package com.cytedex.workit.activity.email;

import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.cytedex.workit.activity.login.WelcomeActivity_;
import com.cytedex.workit.view.ImageCycleView;

class WelcomePageListener implements ImageCycleView.ImageCycleListener {
	final SplashActivity activity;

	WelcomePageListener(SplashActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onPageBind(ImageView imageView, Integer curPos) {
		// curPos must be a valid index, 0 to 3 for the four images.
		imageView.setImageResource(activity.guideImages[curPos]);
	}

	@Override
	public void start() {
		SPUtils.getInstance().put("HAS_INSTALL",true);
		WelcomeActivity_.intentBuilder(activity).start();
		activity.finish();
	}

	@Override
	public void onPageClick(Integer position) {

	}
}
