/*
 * Turns a tap on a worker row into an approver addition. The row's adapter item is cast to
 * WorkerSimple and passed to onApproverAdd on the held AddEvectionActivity_.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;
import android.widget.AdapterView;

import com.cytedex.rest.domain.vo.WorkerSimple;

class WorkerItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	
	final AddEvectionActivity_ activity;
	
	WorkerItemClickListener(AddEvectionActivity_ activity) {
		this.activity = activity;
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final WorkerSimple worker = (WorkerSimple) parent.getAdapter().getItem(position);
		activity.onApproverAdd(worker);
	}

}
