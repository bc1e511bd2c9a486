/*
 * Click listener that forwards a tap to the activity's hasPermissions, which opens the gallery or
 * refuses in edit mode.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class AddEmployeeCardPickListener
	implements android.view.View.OnClickListener
{

	final AddEmployeeCardActivity_ activity;

	AddEmployeeCardPickListener(AddEmployeeCardActivity_ addemployeecardactivity_)
	{
		activity = addemployeecardactivity_;
	}

	@Override
	public void onClick(View view)
	{
		activity.hasPermissions();
	}
}
