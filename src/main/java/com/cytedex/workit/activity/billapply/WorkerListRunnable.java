package com.cytedex.workit.activity.billapply;

import com.cytedex.rest.domain.list.WorkerList;

/**
 * Holds the worker list from construction and hands it to onApproversLoaded when run.
 */
class WorkerListRunnable implements Runnable {

	final AddEvectionActivity_ activity;
	final WorkerList workerList;

	WorkerListRunnable(AddEvectionActivity_ activity, WorkerList workerList) {
		this.activity = activity;
		this.workerList = workerList;
	}

	@Override
	public void run() {
		activity.onApproversLoaded(workerList);
	}

}
