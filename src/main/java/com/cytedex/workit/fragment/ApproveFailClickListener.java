/*
 * Opens ApprovalActivity_ on click for the owning TaskItemFragment2's project item id, passing
 * type 4 and tag "TaskItemFail", with request code 1 for the result.
 */
package com.cytedex.workit.fragment;

import android.view.View;

import com.cytedex.workit.activity.other.ApprovalActivity_;

class ApproveFailClickListener implements View.OnClickListener {
    final TaskItemFragment2 owner;

    ApproveFailClickListener(TaskItemFragment2 fragment2) {
        owner = fragment2;
    }

    @Override
    public void onClick(View v) {
        ApprovalActivity_.builder(owner.getActivity())
                .id(owner.projectItem.getId())
                .type(4)
                .tag("TaskItemFail")
                .startForResult(1);
    }
}
