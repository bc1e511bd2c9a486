/*
 * Click listener that forwards a tap to the activity's submitAuth, which uploads the picked photo
 * or warns if none.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class AuthenticationSubmitListener
	implements android.view.View.OnClickListener
{

	final AuthenticationActivity_ activity;

	AuthenticationSubmitListener(AuthenticationActivity_ authenticationactivity_)
	{
		activity = authenticationactivity_;
	}

	@Override
	public void onClick(View view)
	{
		activity.submitAuth();
	}
}
