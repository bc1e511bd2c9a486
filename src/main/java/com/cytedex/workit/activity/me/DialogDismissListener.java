/*
 * Dialog click listener holding a SettingActivity; its onClick is empty, so a click runs no code
 * of its own.
 */
package com.cytedex.workit.activity.me;

import android.content.DialogInterface;

class DialogDismissListener
	implements android.content.DialogInterface.OnClickListener
{

	final SettingActivity settings;

	DialogDismissListener(SettingActivity settingactivity)
	{
		settings = settingactivity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i)
	{
	}
}
