/*
 * Click handler that asks the AddLevelActivity_ it was built with to show its type popup.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class AddLevelFirstClickListener implements View.OnClickListener {
	final AddLevelActivity_ activity;

	AddLevelFirstClickListener(AddLevelActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.showTypePopup();
	}
}
