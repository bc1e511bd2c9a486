/*
 * Click listener that sends every click on its view to hasPermissions on the AddEvectionActivity_
 * it holds.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class EvectionAddClickListener implements android.view.View.OnClickListener {

	final AddEvectionActivity_ activity;
	
	EvectionAddClickListener(AddEvectionActivity_ activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(View v) {
		activity.hasPermissions();
	}

}
