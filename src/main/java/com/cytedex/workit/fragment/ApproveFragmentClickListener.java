/*
 * Opens ApprovalActivity_ on click for the owning TaskItemFragment2's project item id with type 1,
 * request code 1 and the same "TaskItemFragment" tag as type 0.
 */
package com.cytedex.workit.fragment;

import android.view.View;

import com.cytedex.workit.activity.other.ApprovalActivity_;

class ApproveFragmentClickListener implements View.OnClickListener {
    final TaskItemFragment2 owner;

    ApproveFragmentClickListener(TaskItemFragment2 fragment2) {
        owner = fragment2;
    }

    @Override
    public void onClick(View view) {
        ApprovalActivity_.builder(owner.getActivity())
                .id(owner.projectItem.getId())
                .type(1)
                .tag("TaskItemFragment")
                .startForResult(1);
    }
}
