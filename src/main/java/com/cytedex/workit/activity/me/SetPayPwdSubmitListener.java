/*
 * Click listener that forwards a tap to the activity's hasPermissions, which validates the fields
 * and submits the password change.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class SetPayPwdSubmitListener
	implements android.view.View.OnClickListener
{

	final SetPayPwdActivity_ activity;

	SetPayPwdSubmitListener(SetPayPwdActivity_ setpaypwdactivity_)
	{
		activity = setpaypwdactivity_;
	}

	@Override
	public void onClick(View view)
	{
		activity.hasPermissions();
	}
}
