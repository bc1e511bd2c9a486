/*
 * Click listener that calls submitForm on the held AddEvectionActivity_ for each click, whichever
 * view was clicked.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;

class EvectionSubmitClickListener implements android.view.View.OnClickListener {

	final AddEvectionActivity_ activity;
	
	EvectionSubmitClickListener(AddEvectionActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitForm();
	}

}
