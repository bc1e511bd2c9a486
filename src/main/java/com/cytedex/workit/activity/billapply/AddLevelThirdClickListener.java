/*
 * Click handler that calls pickEndTime on the AddLevelActivity_ passed to its constructor.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class AddLevelThirdClickListener implements View.OnClickListener {
	final AddLevelActivity_ activity;

	AddLevelThirdClickListener(AddLevelActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.pickEndTime();
	}
}
