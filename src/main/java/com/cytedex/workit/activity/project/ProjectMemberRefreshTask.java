/*
 * Runnable that, when run, passes its ProjectMemberActivity_ to the static callSuperHasPermissions
 * helper.
 */
package com.cytedex.workit.activity.project;

class ProjectMemberRefreshTask implements Runnable {
	final ProjectMemberActivity_ activity;

	ProjectMemberRefreshTask(ProjectMemberActivity_ p) {
		activity = p;
	}

	@Override public void run() {
		ProjectMemberActivity_.callSuperHasPermissions(activity);
	}
}
