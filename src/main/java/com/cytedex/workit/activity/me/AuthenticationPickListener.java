/*
 * Click listener that forwards a tap to the activity's hasPermissions, which opens the gallery
 * picker for the photo.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class AuthenticationPickListener
	implements android.view.View.OnClickListener
{

	final AuthenticationActivity_ activity;

	AuthenticationPickListener(AuthenticationActivity_ authenticationactivity_)
	{
		activity = authenticationactivity_;
	}

	@Override
	public void onClick(View view)
	{
		activity.hasPermissions();
	}
}
