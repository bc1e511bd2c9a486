/*
 * List item listener for AddGooutActivity_ that passes the tapped row's adapter item to
 * pickApprover as the chosen worker.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;
import android.widget.AdapterView;

import com.cytedex.rest.domain.vo.WorkerSimple;

class AddGooutWorkerClickListener implements AdapterView.OnItemClickListener {
    final AddGooutActivity_ activity;

    AddGooutWorkerClickListener(AddGooutActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item at the clicked position must be a WorkerSimple, or the cast throws
        // ClassCastException.
        activity.pickApprover((WorkerSimple) parent.getAdapter().getItem(position));
    }
}
