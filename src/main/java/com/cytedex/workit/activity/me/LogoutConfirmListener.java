/*
 * Logs the user out when clicked: it stops push work, wipes preferences, closes the dialog and
 * every tracked activity, then opens the welcome screen.
 */
package com.cytedex.workit.activity.me;

import android.app.AlertDialog;
import android.view.View;

import com.baidu.android.pushservice.PushManager;
import com.blankj.utilcode.util.SPUtils;
import com.cytedex.workit.activity.login.WelcomeActivity_;
import com.cytedex.workit.utils.ActivityStack;

class LogoutConfirmListener
	implements android.view.View.OnClickListener
{

	final AlertDialog dialog;
	final SettingActivity settingsActivity;

	LogoutConfirmListener(SettingActivity settingactivity, AlertDialog alertdialog)
	{
		settingsActivity = settingactivity;
		dialog = alertdialog;
	}

	@Override
	public void onClick(View view)
	{
		PushManager.stopWork(settingsActivity.getApplicationContext());
		// Clearing all preferences with a commit removes the session data; HAS_INSTALL is then
		// written back so that flag survives the logout.
		SPUtils.getInstance().clear(true);
		SPUtils.getInstance().put("HAS_INSTALL", true);
		dialog.dismiss();
		ActivityStack.getInstance().finishAll();
		WelcomeActivity_.intentBuilder(settingsActivity).start();
		settingsActivity.finish();
	}
}
