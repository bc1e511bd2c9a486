/*
 * Opens ApprovalActivity_ on click for the owning TaskItemFragment2's project item id, passing
 * type 0 and tag "TaskItemFragment" and asking for a result with request code 1.
 */
package com.cytedex.workit.fragment;

import android.view.View;

import com.cytedex.workit.activity.other.ApprovalActivity_;

class ApproveDefaultClickListener implements View.OnClickListener {
    final TaskItemFragment2 owner;

    ApproveDefaultClickListener(TaskItemFragment2 fragment2) {
        owner = fragment2;
    }

    @Override
    public void onClick(View view) {
        ApprovalActivity_.builder(owner.getActivity())
                .id(owner.projectItem.getId())
                .type(0)
                .tag("TaskItemFragment")
                .startForResult(1);
    }
}
