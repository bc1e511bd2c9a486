/*
 * Click handler that calls pickBeginTime on the AddLevelActivity_ passed to its constructor.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class AddLevelSecondClickListener implements View.OnClickListener {
	final AddLevelActivity_ activity;

	AddLevelSecondClickListener(AddLevelActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.pickBeginTime();
	}
}
