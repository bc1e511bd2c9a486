/*
 * Click listener that forwards each click to hasPermissions on the ProjectDetailsActivity_ it was
 * built with.
 */
package com.cytedex.workit.activity.project;

import android.view.View;

class EditClickListener implements View.OnClickListener {
	final ProjectDetailsActivity_ activity;

	EditClickListener(ProjectDetailsActivity_ p) {
		activity = p;
	}

	@Override
	public void onClick(View view) {
		activity.hasPermissions();
	}
}
