/*
 * Click listener that forwards a tap to the activity's submitCard, which validates the form and
 * sends the card.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

class AddEmployeeCardSubmitListener
	implements android.view.View.OnClickListener
{

	final AddEmployeeCardActivity_ activity;

	AddEmployeeCardSubmitListener(AddEmployeeCardActivity_ addemployeecardactivity_)
	{
		activity = addemployeecardactivity_;
	}

	@Override
	public void onClick(View view)
	{
		activity.submitCard();
	}
}
