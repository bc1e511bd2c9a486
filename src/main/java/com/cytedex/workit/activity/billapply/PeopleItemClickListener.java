/*
 * Item-click listener that takes the tapped row from the list's adapter by position, casts it to
 * LeavePeopleBean.PeopleBean and passes it to the activity's onApproverSelected.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;
import android.widget.AdapterView;

import com.cytedex.workit.model.leave.LeavePeopleBean;

class PeopleItemClickListener implements AdapterView.OnItemClickListener {
    final AddLevelActivity_ activity;

    PeopleItemClickListener(AddLevelActivity_ addLevelActivity_) {
        this.activity = addLevelActivity_;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.onApproverSelected((LeavePeopleBean.PeopleBean) adapterView.getAdapter().getItem(position));
    }
}
