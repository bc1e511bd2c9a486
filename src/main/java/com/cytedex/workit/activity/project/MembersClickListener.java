/*
 * Click listener that forwards each click to onMembersClick on its ProjectDetailsActivity_, which
 * opens the member screen.
 */
package com.cytedex.workit.activity.project;

import android.view.View;

class MembersClickListener implements View.OnClickListener {
	final ProjectDetailsActivity_ activity;

	MembersClickListener(ProjectDetailsActivity_ p) {
		activity = p;
	}

	@Override
	public void onClick(View view) {
		activity.onMembersClick();
	}
}
