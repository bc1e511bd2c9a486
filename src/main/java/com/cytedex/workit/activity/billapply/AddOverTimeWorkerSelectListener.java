/*
 * List item listener that fetches the adapter item at the clicked position and passes it to
 * onApproverClick of the held AddOverTimeActivity_.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;
import android.widget.AdapterView;

import com.cytedex.rest.domain.vo.WorkerSimple;

class AddOverTimeWorkerSelectListener implements AdapterView.OnItemClickListener {

    final AddOverTimeActivity_ activity;

    AddOverTimeWorkerSelectListener(AddOverTimeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter must hold WorkerSimple items, because any other item type makes this cast
        // throw ClassCastException.
        activity.onApproverClick(((WorkerSimple) parent.getAdapter().getItem(position)));
    }

}
